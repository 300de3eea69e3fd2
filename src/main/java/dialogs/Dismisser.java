package dialogs;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Default values picked by id: the defaults of the app's composition locals (the navigator, the
 * back stack, the app scope and the rider settings, which the root content always provides, so
 * that a read without a provider gets null) and the initial focus state of a text field.
 */
public final class Dismisser implements Function0 {
    public final int id;

    public Dismisser(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 11:
                // A text field starts unfocused.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
            case 27:
            case 28:
            case 29:
                return null;
            default:
                throw new IllegalArgumentException("No default with id " + this.id);
        }
    }
}
