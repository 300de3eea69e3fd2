/*
 * Implements the action bar contract on top of a Toolbar held by a wrapper, forwarding menu,
 * title, display-option and custom-view calls to it. The menu is wired lazily: the first time a
 * menu is needed, ensureMenu installs the presenter and a kind-0 ObjectHolder as menu callbacks,
 * and that holder routes mode changes back to callback. Menu invalidation is deferred by posting
 * hideRunnable on the toolbar's next animation frame, and onDestroy removes it.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.i1_2;

import app.events.TypedHolder;
import app.ui.lazy.CoroutineUtils;

import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends BaseActionBar {
    public final ChatViewModelContract callback;
    /**
     * Last visibility passed to dispatchMenuVisibilityChanged, used to ignore repeated calls with
     * the same value.
     */
    public boolean dropdownVisible;
    /**
     * Set once ensureMenu has installed the menu callbacks, so they are never installed twice.
     */
    public boolean menuInitialized;
    public final CoroutineUtils menuInvalidator;
    public final i1_2 toolbarWrapper;
    public final ArrayList menuItems = new ArrayList();
    /**
     * Posted by invalidateOptionsMenu and removed both by it and by onDestroy.
     */
    public final runnables.TaskRunnable hideRunnable = new runnables.TaskRunnable(25, this);
    public boolean titleSet = false;

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, ChatViewModelContract chatViewModelContract) {
        TypedHolder typedHolder = new TypedHolder(8, this);
        i1_2 wrapper = new i1_2(toolbar, false);
        this.toolbarWrapper = wrapper;
        // getClass() makes a null callback fail here rather than later.
        chatViewModelContract.getClass();
        this.callback = chatViewModelContract;
        wrapper.k = chatViewModelContract;
        toolbar.setOnMenuItemClickListener(typedHolder);
        // The initial title is applied only while wrapper.g is false, and shown only when display
        // option bit 8 is set.
        if (!wrapper.g) {
            wrapper.h = charSequence;
            if ((wrapper.b_4 & 8) != 0) {
                Toolbar toolbar2 = wrapper.a;
                toolbar2.setTitle(charSequence);
                if (wrapper.g) {
                    viewcompat.ViewCompatHelper.setAccessibilityPaneTitle(toolbar2.getRootView(), charSequence);
                }
            }
        }
        this.menuInvalidator = new CoroutineUtils(11, this);
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.toolbarWrapper.a.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        i1_2 wrapper = this.toolbarWrapper;
        if (!wrapper.a.hasExpandedActionView()) {
            return false;
        }
        wrapper.a.collapseActionView();
        return true;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        // Only a real change is recorded; with an empty menuItems list nothing more happens.
        if (z == this.dropdownVisible) {
            return;
        }
        this.dropdownVisible = z;
        ArrayList arrayList = this.menuItems;
        if (arrayList.size() <= 0) {
            return;
        }
        arrayList.get(0).getClass();
        throw new ClassCastException();
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.b_4;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.a.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        i1_2 wrapper = this.toolbarWrapper;
        runnables.TaskRunnable runnable = this.hideRunnable;
        // Removing before posting coalesces repeated calls into one run on the next animation
        // frame.
        wrapper.a.removeCallbacks(runnable);
        WeakHashMap animatorMap = viewcompat.ViewCompatHelper.animatorMap;
        wrapper.a.postOnAnimation(runnable);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        this.toolbarWrapper.a.removeCallbacks(this.hideRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            boolean z = true;
            // Qwerty mode is off only for a numeric keyboard (type 1), so shortcuts match the keys
            // the device has.
            if (KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() == 1) {
                z = false;
            }
            ensureMenu.setQwertyMode(z);
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // The menu opens on key up (action 1), and the event is reported handled for every action,
        // so the down event is consumed too.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.a.showOverflowMenu();
    }

    @Override
    public final void setBackgroundDrawable(ColorDrawable colorDrawable) {
        this.toolbarWrapper.a.setBackground(colorDrawable);
    }

    @Override
    public final void setCustomView(ThreeDS2Button threeDS2Button, ActionBarLayoutParams layoutParams) {
        threeDS2Button.setLayoutParams(layoutParams);
        this.toolbarWrapper.a(threeDS2Button);
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean z) {
    }

    @Override
    public final void setDisplayShowCustomEnabled() {
        i1_2 wrapper = this.toolbarWrapper;
        // Clearing and then setting bit 16 leaves every other option unchanged; options 8 become
        // 24.
        wrapper.b((wrapper.b_4 & (-17)) | 16);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean z) {
    }

    @Override
    public final void setTitleResource() {
        i1_2 wrapper = this.toolbarWrapper;
        // Like setTitle, it sets wrapper.g to true, which makes later setWindowTitle calls return
        // early.
        CharSequence text = wrapper.a.getContext().getText(2132017996);
        wrapper.g = true;
        wrapper.h = text;
        if ((wrapper.b_4 & 8) != 0) {
            Toolbar toolbar = wrapper.a;
            toolbar.setTitle(text);
            if (wrapper.g) {
                viewcompat.ViewCompatHelper.setAccessibilityPaneTitle(toolbar.getRootView(), text);
            }
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        i1_2 wrapper = this.toolbarWrapper;
        wrapper.g = true;
        wrapper.h = charSequence;
        if ((wrapper.b_4 & 8) != 0) {
            Toolbar toolbar = wrapper.a;
            toolbar.setTitle(charSequence);
            if (wrapper.g) {
                viewcompat.ViewCompatHelper.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        i1_2 wrapper = this.toolbarWrapper;
        // Once setTitle or setTitleResource has run, wrapper.g is true and window titles are
        // ignored.
        if (wrapper.g) {
            return;
        }
        wrapper.h = charSequence;
        if ((wrapper.b_4 & 8) != 0) {
            Toolbar toolbar = wrapper.a;
            toolbar.setTitle(charSequence);
            if (wrapper.g) {
                viewcompat.ViewCompatHelper.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    /**
     * Installs the presenter callback and a kind-0 ObjectHolder on the toolbar the first time it
     * runs, then returns the toolbar's menu. That holder's onMenuModeChange forwards to callback.
     */
    public final Menu ensureMenu() {
        if (!this.menuInitialized) {
            menuhost.ActionMenuCallback presenterCallback = new menuhost.ActionMenuCallback(this, false);
            ObjectHolder objectHolder = new ObjectHolder(0, this);
            i1_2 wrapper = this.toolbarWrapper;
            wrapper.a.setMenuCallbacks(presenterCallback, objectHolder);
            this.menuInitialized = true;
        }
        return this.toolbarWrapper.a.getMenu();
    }
}
