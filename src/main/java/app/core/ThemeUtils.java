/*
 * Compose theme and file-store helpers. resolveColorScheme fills any defaulted colours from
 * ThemeDimensions, derives 0.38-alpha variants, and remembers a ColorSchemeHolder across
 * compositions until an input changes. deleteQuietly and deleteRecursively operate on a FileStore.
 * deleteRecursively reports its first IOException only after trying every entry, throwing it
 * through rethrow so no checked exception is declared.
 */
package app.core;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.ui.ClipShape;
import app.ui.ColorValue;
import files.FileEntry;
import files.FileStore;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import theme.ColorKeys;
import theme.ColorSchemeHolder;
import theme.ThemeDimensions;
import theme.ThemeKeys;

public abstract class ThemeUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each set bit of defaults replaces the matching argument with a theme value: 1 for primary, 2
     * for backgroundTint (the theme background at 0.6 alpha), 4 for secondary. For example,
     * defaults 5 keeps only the caller's backgroundTint.
     */
    public static ColorSchemeHolder resolveColorScheme(long primary, long backgroundTint, long secondary, Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            primary = ((ThemeDimensions) ((ComposerImpl) composer).consume(ThemeKeys.DIMENSIONS)).primary();
        }
        if ((defaults & 2) != 0) {
            backgroundTint = ((ThemeDimensions) ((ComposerImpl) composer).consume(ThemeKeys.DIMENSIONS)).background();
            backgroundTint = ColorValue.copyWithAlpha(backgroundTint, 0.6f);
        }
        if ((defaults & 4) != 0) {
            secondary = ((ThemeDimensions) ((ComposerImpl) composer).consume(ThemeKeys.DIMENSIONS)).secondary();
        }
        long background = ((ThemeDimensions) ((ComposerImpl) composer).consume(ThemeKeys.DIMENSIONS)).background();
        long colorValue = ((ColorValue) ((ComposerImpl) composer).consume(ColorKeys.COLORS)).value;
        if ((((ThemeDimensions) ((ComposerImpl) composer).consume(ThemeKeys.DIMENSIONS)).isDark())) {
            ClipShape.luminance(colorValue);
        } else {
            ClipShape.luminance(colorValue);
        }
        // Both disabled colours are their source colour at 0.38 alpha.
        long disabledBackground = ColorValue.copyWithAlpha(background, 0.38f);
        long contentColorValue = ((ColorValue) ((ComposerImpl) composer).consume(ColorKeys.COLORS)).value;
        if ((((ThemeDimensions) ((ComposerImpl) composer).consume(ThemeKeys.DIMENSIONS)).isDark())) {
            ClipShape.luminance(contentColorValue);
        } else {
            ClipShape.luminance(contentColorValue);
        }
        long disabledPrimary = ColorValue.copyWithAlpha(primary, 0.38f);
        // Using | instead of || makes every changed() call run on each pass, so the composer sees
        // the same sequence of checks every composition.
        boolean invalid = ((((((ComposerImpl) composer).changed(primary) | ((ComposerImpl) composer).changed(backgroundTint)) | ((ComposerImpl) composer).changed(secondary)) | ((ComposerImpl) composer).changed(disabledBackground)) | ((ComposerImpl) composer).changed(disabledPrimary));
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object next = composerImpl.rememberedValue();
        if (invalid || next == ComposerEmpty2.EMPTY) {
            // Several slots take the same colour with alpha 0. The holder is rebuilt only when one
            // of the five inputs differs or the remembered value is ComposerEmpty2.EMPTY.
            ColorSchemeHolder colorSchemeHolder = new ColorSchemeHolder(secondary, ColorValue.copyWithAlpha(secondary, 0.0f), primary, ColorValue.copyWithAlpha(primary, 0.0f), disabledBackground, ColorValue.copyWithAlpha(disabledBackground, 0.0f), disabledPrimary, primary, backgroundTint, disabledBackground, disabledPrimary);
            composerImpl.updateRememberedValue(colorSchemeHolder);
            next = colorSchemeHolder;
        }
        return (ColorSchemeHolder) next;
    }

    // Creates an empty file when it does not exist yet.
    public static void deleteQuietly(FileStore fileStore, FileEntry file) {
        // An existing file is left untouched. A RuntimeException from close propagates, while
        // checked exceptions from it are swallowed.
        if (!fileStore.exists(file)) {
            Closeable closeable = fileStore.open(file, false);
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Deletes every entry under file, depth first, but leaves file itself in place. A missing
     * directory is a no-op.
     */
    public static final void deleteRecursively(FileStore fileStore, FileEntry file) {
        try {
            List<FileEntry> files;
            try {
                files = fileStore.list(file);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException iOException = null;
            for (FileEntry fileEntry : files) {
                try {
                    // A subdirectory is emptied first, so the delete that follows acts on an empty
                    // directory.
                    if (fileStore.metadata(fileEntry).isDirectory) {
                        deleteRecursively(fileStore, fileEntry);
                    }
                    fileStore.delete(fileEntry);
                } catch (IOException e) {
                    if (iOException == null) {
                        iOException = e;
                    }
                }
            }
            if (iOException != null) {
                throw iOException;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The erased cast lets the stored IOException escape without a throws clause; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
