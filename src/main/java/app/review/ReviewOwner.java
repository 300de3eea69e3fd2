package app.review;

/**
 * Told when the in-app review flow has been asked for, whether or not Play showed its dialog.
 */
public interface ReviewOwner {
    void onReviewRequested();
}
