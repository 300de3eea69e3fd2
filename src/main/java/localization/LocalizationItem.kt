package localization

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One text of the app in the current language, stored under its key.
 */
@Entity(tableName = "localization")
data class LocalizationItem(
    @PrimaryKey @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "value") val value: String
)
