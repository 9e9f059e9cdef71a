/*
 * Static helpers that throw IllegalArgumentException, IllegalStateException,
 * IndexOutOfBoundsException or NullPointerException on failed checks, with messages built by
 * Guava's Strings.lenientFormat. It also has navigation helpers that skip a navigation when the
 * action's destination is already the current back-stack entry, two small int mappings, a
 * whole-file text reader, a URL extension helper and a view-tag setter. No method reads or writes
 * shared state.
 */
package fenreria.core;

import android.os.BaseBundle;
import android.view.View;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import androidx.navigation.NavAction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.common.base.Strings;

import app.navigation.actions.ShareAudioAction;
import app.navigation.actions.ShareVideoAction;

public class CoreUtils {
    /**
     * Both fields hold separate instances, but every method is static, so neither is needed to
     * call them.
     */
    public static final CoreUtils fallbackInstance = new CoreUtils();

    public static final CoreUtils instance = new CoreUtils();

    /**
     * Builds the message for a failed check. A negative index is reported first: index -1 with
     * size 5 gives "start index (-1) must not be negative", and index 7 with size 5 gives "...
     * must not be greater than size (5)". A negative size throws instead of returning a message.
     */
    public static String outOfBoundsMessage(int index, int size, String description) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
    }

    /**
     * Valid range is 0 to size - 1, so index == size fails here, unlike in checkIndex.
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        // For a negative index the "must not be negative" message wins, even when size is also
        // negative.
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Valid when 0 <= start <= end <= size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message is chosen in order: start out of range, then end out of range, then
            // reversed bounds. Start 3, end 2, size 5 gives "end index (2) must not be less than
            // start index (3)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? outOfBoundsMessage(start, size, "start index") : (end < 0 || end > size) ? outOfBoundsMessage(end, size, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Equal values pass; only i greater than i2 throws.
     */
    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    /**
     * True when the given action leads to the screen that is already shown.
     */
    public static final boolean isItemQueued(NavController router, int actionId) {
        NavDestination currentScreen = router.getCurrentDestination();
        Integer currentId = null;
        // If the current destination does not define actionId, action is null and the result is
        // false.
        NavAction action = currentScreen != null ? currentScreen.getAction(actionId) : null;
        Integer destinationId = action != null ? action.getDestinationId() : null;
        NavBackStackEntry entry = router.getCurrentBackStackEntry();
        if (entry != null) {
            NavDestination entryScreen = entry.getDestination();
            if (entryScreen != null) {
                currentId = entryScreen.getId();
            }
        }
        // Any null along either lookup gives false; otherwise the action's target id is compared
        // with the id of the destination on top of the back stack.
        return destinationId != null && currentId != null ? Objects.equals(currentId, destinationId) : false;
    }

    /**
     * Navigates only when the route does not lead to the screen already on top, so repeated calls
     * don't stack duplicate screens.
     */
    public static final void enqueueIfAbsent(NavController router, NavDirections route) {
        if (!isItemQueued(router, route.getActionId())) {
            router.navigate(route);
        }
    }

    /**
     * When the share-audio screen is already on top, it is swapped only if its "audioId" argument
     * differs from id; the same id leaves the back stack untouched.
     */
    public static final void enqueueAudio(NavController router, String id, boolean z) {
        ShareAudioAction shareAudioAction = new ShareAudioAction(id, z);
        if (isItemQueued(router, shareAudioAction.getActionId())) {
            NavBackStackEntry entry = router.getCurrentBackStackEntry();
            BaseBundle arguments;
            String audioId;
            if (entry != null && (arguments = entry.getArguments()) != null) {
                audioId = arguments.getString("audioId");
            } else {
                audioId = null;
            }
            // the same screen shows another audio: replace it
            if (!Objects.equals(audioId, id)) {
                // Popping before navigating keeps a single copy of the screen instead of pushing a
                // second one on top.
                router.popBackStack();
                router.navigate(shareAudioAction);
            }
        } else {
            router.navigate(shareAudioAction);
        }
    }

    /**
     * Navigates with a ShareVideoAction for id, skipped when its destination is already current.
     */
    public static final void enqueueAudioById(NavController router, String id) {
        enqueueIfAbsent(router, new ShareVideoAction(id));
    }

    /**
     * Returns i - 2, so 2 gives 0 and 3 gives 1; 1 throws, and 0 or negative inputs give negative
     * results.
     */
    public static int enumToValue(int i) {
        if (i != 1) {
            return i - 2;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Shifts 0..5 up by two to 2..7; any other input, negatives included, maps to 0.
     */
    public static int mapStatusCode(int i) {
        switch (i) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Reads the whole file into one array sized from its length cast to int, and decodes it with
     * the platform default charset.
     */
    public static String readFileText(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        try {
            byte[] bArr = new byte[((int) randomAccessFile.length())];
            randomAccessFile.readFully(bArr);
            return new String(bArr);
        } finally {
            // Runs whether or not readFully succeeds, so the file handle is released on failure
            // too.
            randomAccessFile.close();
        }
    }

    public static String getFileExtension(String url) {
        try {
            url = new URL(url).getPath();
        } catch (MalformedURLException ignored) {
        }
        return url.lastIndexOf(".") == -1 ? "" : url.substring(url.lastIndexOf(".")).toLowerCase();
    }

    /**
     * Every checkArgument variant throws IllegalArgumentException only when z is false; a bare
     * exception has no message.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * Boxing and lenientFormat run only on failure, so a passing check builds no string;
     * lenientFormat fills only %s and appends leftover arguments in square brackets.
     */
    public static void checkArgumentChar(boolean z, String str, char c) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Character.valueOf(c)));
        }
    }

    public static void checkArgumentInt(boolean z, String str, int i) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Integer.valueOf(i)));
        }
    }

    public static void checkArgumentLong(boolean z, String str, long j) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Long.valueOf(j)));
        }
    }

    public static void checkArgumentObject(boolean z, String str, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, obj));
        }
    }

    public static void checkArgumentObjects(boolean z, String str, Object obj, Object obj2) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, obj, obj2));
        }
    }

    /**
     * Returns obj unchanged when non-null; the message is String.valueOf(obj2), so a null obj2
     * yields the text "null".
     */
    public static Object requireNonNull(Object obj, Object obj2) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(String.valueOf(obj2));
    }

    /**
     * Accepts index == size, a position rather than an element index, unlike checkElementIndex.
     */
    public static int checkIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return index;
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"));
    }

    /**
     * The checkState variants mirror checkArgument but throw IllegalStateException.
     */
    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    public static void checkStateFormat(boolean z, String str, Object obj) {
        if (!z) {
            throw new IllegalStateException(Strings.lenientFormat(str, obj));
        }
    }

    /**
     * Stores owner as a tag under the view-tree saved-state key on this view.
     */
    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
