/*
 * Form section element with a single phone number field, built on Stripe's single-field section
 * element. It always reports that the user can interact with it.
 */
package app.intercom.ui

import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.SectionSingleFieldElement

data class PhoneNumberElement(
    override val identifier: IdentifierSpec,
    override val controller: PhoneNumberController,
) : SectionSingleFieldElement(identifier) {
    override val allowsUserInteraction: Boolean
        get() = true
}
