package app.ads4;

import androidx.lifecycle.Observer;

import app.home.HomeFragment;

import java.util.List;

// One callback object whose behaviour depends on kind
public final class ChainedCallback implements Observer<Object> {
    /**
     * kind selects the branch taken in onChanged.
     */
    public final int kind;
    public final Object target;

    public ChainedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 2 treats target as HomeFragment and obj as the new list.
        switch (this.kind) {
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                List list = (List) obj;
                homeFragment.getHomeAdapter().submitList(list);
                return;
        }
    }
}
