/*
 * Observer that ignores null values and throws ClassCastException for any non-null value.
 */
package app.messaging;

import androidx.lifecycle.Observer;

public final class VisualTransformationImpl implements Observer
{

	@Override
	public final void onChanged(Object obj)
	{
		if(obj == null)
		{
			return;
		}
		throw new ClassCastException();
	}
}
