/*
 * Immutable value carrying one flag. Two instances are equal exactly when their showAsap flags
 * match; ScheduleCheckAction builds it from the inverse of skipAsap.
 */
package app.taxi2;

public final class OpenCalendar {
    public final boolean showAsap; 

    public OpenCalendar(boolean _showAsap) {
        this.showAsap = _showAsap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenCalendar)) {
            return false;
        }
    
        OpenCalendar calendar = (OpenCalendar) other;
        if (this.showAsap != calendar.showAsap) { 
            return false;
        } 
        
        return true;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode uses, so equal instances hash alike.
        return this.showAsap ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OpenCalendar(showAsap=" + this.showAsap + ")";
    }
}
