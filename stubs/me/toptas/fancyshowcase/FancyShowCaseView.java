/*
 * Stand-in for me.toptas.fancyshowcase.FancyShowCaseView, which is not served: one tutorial step,
 * shown by the served ShowcaseView library (com.github.amlcurran.showcaseview) as its title over
 * the view it focuses on. A step with a showOnce key is shown once and skipped ever after.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.view.View;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class FancyShowCaseView {

    private final Activity activity;
    private final View focus;
    private final String title;
    private final String showOnceKey;

    private FancyShowCaseView(Builder builder) {
        activity = builder.activity;
        focus = builder.focus;
        title = builder.title;
        showOnceKey = builder.showOnceKey;
    }

    /**
     * Shows this step, or nothing when it was shown before; returns whether it shows. The listener
     * hears when the step is hidden.
     */
    boolean show(OnShowcaseEventListener listener) {
        ShowcaseView.Builder builder = new ShowcaseView.Builder(activity)
                .setTarget(new ViewTarget(focus))
                .setContentTitle(title)
                .setShowcaseEventListener(listener);
        if (showOnceKey != null) {
            builder.singleShot(showOnceKey.hashCode());
        }
        return builder.build().isShowing();
    }

    public static class Builder {
        private final Activity activity;
        private View focus;
        private String title;
        private String showOnceKey;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focus = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder showOnce(String key) {
            showOnceKey = key;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
