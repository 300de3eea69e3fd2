package app.conversation.ui;

import androidx.camera.core.ImageAnalysis;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receiver of the barcode analyzer's codes, picked by kind; it is its own onCodeScanned. Kind 24
 * serves the code scanner's camera: the first code read stops the analysis of further frames,
 * then the code and its kind go to the screen's callback.
 */
public final class AnalysisLambda implements ScanCallback, Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AnalysisLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.conversation.ui.ScanCallback
    public final Function2 getOnCodeScanned() {
        return this;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object code, Object codeKind) {
        switch (this.kind) {
            default:
                ((ImageAnalysis) this.first).clearAnalyzer();
                ((Function2) this.second).invoke(code, codeKind);
                return Unit.INSTANCE;
        }
    }
}
