package app.item;

/**
 * What a form's items are given to report back to their screen; ItemHolder is one that only holds
 * the shared item list.
 */
public interface ItemListener {
}
