package app.questionnaire;

public abstract class Defaults {
    /**
     * Created once at class initialization, so every reference gets this same instance.
     */
    public static final L0.b defaults = new L0.b(false, 528541440, ContentLambda.instance);
}
