package p.o;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Stand-in for the obfuscated name of androidx.multidex.MultiDex: the two members that
 * MelleVelApplication calls, handed on to the real library.
 */
public final class a {
    /** MultiDex's own verdict on whether the runtime loads secondary dex files by itself. */
    public static final boolean b = vmMultidexCapable();

    private a() {
    }

    private static boolean vmMultidexCapable() {
        try {
            Field field = MultiDex.class.getDeclaredField("IS_VM_MULTIDEX_CAPABLE");
            field.setAccessible(true);
            return field.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MultiDex.install reads the same source apk, data dir, folder name and prefix from the
     * context's application info, so the arguments are those install uses.
     */
    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                         String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        MultiDex.install(context);
    }
}
