// The phone's screen (stubs/phone): prints what is shown (the top activity, then its open dialogs
// and pop-up windows, with each shown view's id name, class, text or hint and state, and list
// items with their adapter position) and finds the views that the typed commands act on.
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads the phone's activity stack for its top activity and builds every print, search, tap and
 * back key on the window roots that windows() returns for it. Searches run from the last window to
 * the first, so a view in an open dialog or pop-up wins over one with the same id or text in the
 * activity below. Each method here except computeScroll goes through phone.top(), which throws on
 * an empty stack. Between prints the only state kept is the toast count, which lets each new
 * latest toast be printed once.
 */
class Screen {
    private final Phone phone;
    /**
     * How many toasts had been shown at the last print; print compares it with ShadowToast's
     * count, so a toast appears once, and if several were shown between two prints only the latest
     * one is printed.
     */
    private int toasts;

    Screen(Phone phone) {
        this.phone = phone;
    }

    /** The shown windows of the top activity, bottom first: its own, then dialogs and pop-ups. */
    List<View> windows() {
        Activity top = phone.top().activity();
        List<View> out = new ArrayList<>();
        out.add(top.getWindow().getDecorView());
        Application app = RuntimeEnvironment.getApplication();
        // The window manager's shadow lists every root view added to it, including the windows of
        // activities below the top one and of their dialogs and pop-ups, so the loop below filters
        // them.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View root : wm.getViews()) {
            Object owner = owner(root);
            // Activity roots are skipped because the top one is already first and the others lie
            // below it; hidden roots and roots whose context unwraps to another activity are left
            // out too.
            if (root.isShown() && !(owner instanceof Activity) && activityOf(root.getContext()) == top) {
                out.add(root);
            }
        }
        return out;
    }

    /** The Activity or Dialog of a window's root view, or the PopupWindow. */
    static Object owner(View root) {
        // A PopupWindow's root is its inner class PopupDecorView, and this$0 is the field Java
        // gives an inner class for its enclosing instance, here the PopupWindow itself.
        if (root.getClass().getName().endsWith("PopupDecorView")) {
            return ReflectionHelpers.getField(root, "this$0");
        }
        Object owner;
        try {
            // A decor view's window callback is the Activity or Dialog that owns it; a root with
            // no mWindow field throws, and null then makes print label it "window" with the root's
            // own class.
            owner = ((Window) ReflectionHelpers.getField(root, "mWindow")).getCallback();
        } catch (RuntimeException notADecor) {
            return null;
        }
        // AppCompat may wrap the callback, possibly more than once, so it is unwrapped until the
        // Activity or Dialog underneath is reached.
        while (owner instanceof WindowCallbackWrapper) {
            owner = ((WindowCallbackWrapper) owner).getWrapped();
        }
        return owner;
    }

    static Activity activityOf(Context c) {
        // A dialog's or pop-up's context is often a theme wrapper around the activity, so base
        // contexts are followed until an Activity turns up; a chain that ends at the application
        // gives null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    void print() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            Object owner = owner(root);
            if (owner instanceof Activity) {
                out.append("== ").append(owner.getClass().getName()).append('\n');
            } else {
                out.append("-- ").append(owner instanceof PopupWindow ? "pop-up " : owner instanceof Dialog ? "dialog " : "window ")
                        .append(owner == null ? root.getClass().getName() : owner.getClass().getName()).append('\n');
            }
            // Printing starts at the content view's children, which leaves out the decor's own
            // frames; a window without a content view, such as a pop-up, is printed from its root.
            View content = root.findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) content).getChildCount(); i++) {
                    print(((ViewGroup) content).getChildAt(i), 1, out);
                }
            } else {
                print(root, 1, out);
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            // A toast with a custom view has no plain text, so its view tree is printed at depth 0
            // and trimmed instead.
            if (text == null && toast.getView() != null) {
                StringBuilder texts = new StringBuilder();
                print(toast.getView(), 0, texts);
                text = texts.toString().trim();
            }
            out.append("toast: ").append(text).append('\n');
        }
        System.out.print(out);
    }

    private void print(View v, int depth, StringBuilder out) {
        // A view that is not VISIBLE is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(v);
        boolean list = v instanceof RecyclerView || v instanceof AbsListView;
        // A view with neither id nor text gets no line and no indent, so plain layout wrappers are
        // flattened and their children print at the same depth; lists always get a line, with
        // their item count.
        if (line != null || list) {
            out.append("  ".repeat(depth)).append(line != null ? line : v.getClass().getSimpleName());
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                out.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
            } else if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
                out.append(" (").append(((AbsListView) v).getAdapter().getCount()).append(" items)");
            }
            out.append('\n');
            depth++;
        }
        if (!(v instanceof ViewGroup)) {
            return;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (list && c.getVisibility() == View.VISIBLE) {
                // A RecyclerView child is numbered by its adapter position; an AbsListView child
                // by the first visible position plus its index, e.g. first visible 5 and child 2
                // print as [7]. An item's own children go one level deeper than its [n] line.
                int pos = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(c)
                        : ((AbsListView) v).getFirstVisiblePosition() + i;
                String item = describe(c);
                out.append("  ".repeat(depth)).append('[').append(pos).append("] ")
                        .append(item != null ? item : c.getClass().getSimpleName()).append('\n');
                if (c instanceof ViewGroup) {
                    ViewGroup cg = (ViewGroup) c;
                    for (int j = 0; j < cg.getChildCount(); j++) {
                        print(cg.getChildAt(j), depth + 1, out);
                    }
                }
            } else {
                print(c, depth, out);
            }
        }
    }

    /** "id Class "text" [x] selected disabled", or null for a view with neither id nor text. */
    private static String describe(View v) {
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                text = quote(t.getText());
            } else if (t.getHint() != null && t.getHint().length() > 0) {
                text = "hint " + quote(t.getHint());
            }
        }
        // CompoundButtons are always described, so an unchecked check box still shows as "[ ]".
        if (id == null && text == null && !(v instanceof CompoundButton)) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        if (id != null) {
            s.append(id).append(' ');
        }
        s.append(v.getClass().getSimpleName());
        if (text != null) {
            s.append(' ').append(text);
        }
        // Other Checkable views get a mark only when checked, as && binds before ||: a checked one
        // shows " [x]", an unchecked one nothing.
        if (v instanceof CompoundButton || v instanceof Checkable && ((Checkable) v).isChecked()) {
            s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (v.isSelected()) {
            s.append(" selected");
        }
        if (!v.isEnabled()) {
            s.append(" disabled");
        }
        return s.toString();
    }

    private static String quote(CharSequence text) {
        // Line breaks become \n so each view stays on one line, and text is cut at 120 characters:
        // a 130-character text prints its first 120 and "...".
        String s = text.toString().replace("\n", "\\n");
        return "\"" + (s.length() > 120 ? s.substring(0, 120) + "..." : s) + "\"";
    }

    static String idName(View v) {
        // The top byte of a resource id is its package (0x7f0a0012 >>> 24 is 0x7f); ids that
        // View.generateViewId hands out stay below 0x01000000, so their top byte is zero and they
        // have no name.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) {
            // no id, or one made at run time (no resource: no name)
            return null;
        }
        try {
            // Only the entry name is returned, without package or type, so app and framework ids
            // with the same entry name print alike.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The shown view with this id name, looked for from the top window down. */
    View find(String id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), id, null);
            if (v != null) {
                return v;
            }
        }
        // Phone's command loop catches this and reports it, and the app keeps running.
        throw new IllegalArgumentException("no shown view " + id);
    }

    /** Taps the link (a ClickableSpan) with this text in a shown text view, from the top window down; false if none. */
    boolean tapLink(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (tapLink(windows.get(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean tapLink(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                // The span's own text must equal the typed text exactly; the first match in a
                // depth-first walk is the one tapped.
                if (text.equals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString())) {
                    // The span's onClick runs directly, without a touch event.
                    span.onClick(v);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapLink(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    View findText(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), null, text);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no shown view with text \"" + text + "\"");
    }

    View inside(View item, String id) {
        View v = find(item, id, null);
        if (v == null) {
            throw new IllegalArgumentException("no shown view " + id + " in the item");
        }
        return v;
    }

    private static View find(View v, String id, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // With an id the search matches the id name, otherwise the whole text exactly; the walk is
        // depth-first and returns the first match, so a container is found before its children.
        if (id != null ? id.equals(idName(v))
                : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id, text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The item view at adapter position n of a list, scrolled into view first if need be (a pager: swiped to page n). */
    View item(String listId, int n) {
        View list = find(listId);
        // The first round looks for a bound item and, if there is none, scrolls and idles the main
        // looper so layout binds it; the second round looks again, and a miss then throws.
        for (int round = 0; round < 2; round++) {
            if (list instanceof RecyclerView) {
                RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
                if (h != null) {
                    return h.itemView;
                }
                ((RecyclerView) list).scrollToPosition(n);
            } else if (list instanceof AbsListView) {
                AbsListView l = (AbsListView) list;
                View c = l.getChildAt(n - l.getFirstVisiblePosition());
                if (c != null && n >= l.getFirstVisiblePosition()) {
                    return c;
                }
                // setSelection scrolls the list so that position n gets a child view by the next
                // round.
                l.setSelection(n);
            } else if (list instanceof androidx.viewpager.widget.ViewPager) {
                // A pager's item: the finger swipes to page n; the pager itself is what is "tapped".
                ((androidx.viewpager.widget.ViewPager) list).setCurrentItem(n, false);
                // The page is set without smooth scrolling and the looper idled so the pager's
                // posted work runs; the pager itself is returned, and Phone's item command does
                // not click it.
                shadowOf(Looper.getMainLooper()).idle();
                return list;
            } else {
                throw new IllegalArgumentException(listId + " is not a list");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new IllegalArgumentException("no item " + n + " in " + listId);
    }

    /** The keyboard's action key on a text field: the action its imeOptions name (done when none). */
    void ime(View v) {
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException(idName(v) + " takes no text");
        }
        // Only the action bits of imeOptions are kept, so actionSearch combined with flags gives
        // actionSearch, and 0 (unspecified) is sent as done.
        int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /**
     * The frame's scroll step that Android runs while drawing: views that slide on a Scroller
     * (drawers, scroll views) move to where the clock says.
     */
    void computeScroll() {
        if (!phone.stack.isEmpty()) {
            // Phone.settle calls this each round; it is skipped on an empty stack because
            // windows() needs a top activity.
            windows().forEach(Screen::computeScroll);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Clicks the view or its nearest clickable ancestor, as a finger would; not when disabled. */
    void click(View v) {
        View c = v;
        // The climb stops under a RecyclerView, whose item view is then clicked itself; under an
        // AbsListView the list's item click is run with the child's position and id instead,
        // before the enabled check below.
        while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof RecyclerView)) {
            if (c.getParent() instanceof AbsListView) {
                AbsListView l = (AbsListView) c.getParent();
                int pos = l.getPositionForView(c);
                l.performItemClick(c, pos, l.getItemIdAtPosition(pos));
                return;
            }
            c = (View) c.getParent();
        }
        // With no clickable ancestor the view that was found is used.
        if (!c.isClickable()) {
            c = v;
        }
        if (!c.isEnabled()) {
            System.out.println("[phone] " + (idName(c) != null ? idName(c) : c.getClass().getSimpleName()) + " is disabled");
            return;
        }
        // Such a view gets a touch down and up at its centre and still gets performClick
        // afterwards.
        if (!c.isClickable()) {
            // A view that reads the finger itself (a gesture area): a touch down and up at its centre.
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(now, now, action, c.getWidth() / 2f, c.getHeight() / 2f, 0);
                c.dispatchTouchEvent(e);
                e.recycle();
            }
        }
        // A finger holds the view pressed while its click runs (a listener may check isPressed()).
        c.setPressed(true);
        c.performClick();
        c.setPressed(false);
    }

    /** A finger drawn across the view from left to right through its middle (a signature pad). */
    void swipe(View v) {
        long now = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        // For a 400 by 200 view the finger goes down at (100,100), moves to (200,110) 50 ms later
        // and lifts at (300,120) after 100 ms.
        float[] xs = {v.getWidth() / 4f, v.getWidth() / 2f, v.getWidth() * 3 / 4f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(now, now + 50L * i, actions[i], xs[i], y + 10 * i, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    void type(String id, String text) {
        View v = find(id);
        if (v instanceof SeekBar) {
            // A seek bar: the finger drags it to the value typed.
            SeekBar bar = (SeekBar) v;
            // The app's listener is called as a drag would call it: start, change with fromUser
            // true, stop; a non-number typed throws NumberFormatException before any of these.
            SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
            int to = Integer.parseInt(text.trim());
            if (l != null) {
                l.onStartTrackingTouch(bar);
            }
            bar.setProgress(to);
            if (l != null) {
                // The progress is read back rather than the typed value, since setProgress keeps
                // it in range: typing 150 into a bar with max 100 reports 100.
                l.onProgressChanged(bar, bar.getProgress(), true);
                l.onStopTrackingTouch(bar);
            }
            return;
        }
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException(id + " takes no text");
        }
        // Focus first, as a tap on the field would give it; the cursor is then put after the new
        // text.
        v.requestFocus();
        ((TextView) v).setText(text);
        if (v instanceof EditText) {
            ((EditText) v).setSelection(((EditText) v).length());
        }
    }

    /** The back key: closes the top dialog or pop-up, else goes to the activity. */
    void back(Activity activity) {
        List<View> windows = windows();
        // The topmost shown window decides: a dialog gets its own back handling and a pop-up is
        // dismissed.
        Object owner = owner(windows.get(windows.size() - 1));
        if (owner instanceof Dialog) {
            ((Dialog) owner).onBackPressed();
        } else if (owner instanceof PopupWindow) {
            ((PopupWindow) owner).dismiss();
        } else {
            // With no dialog or pop-up on top, the activity handles the back key itself.
            activity.onBackPressed();
        }
    }
}
