/*
 * Three kinds of contact field: email, phone and name.
 */
package app.ui.forms;

public enum ContactField {
    Email,
    Phone,
    Name
}
