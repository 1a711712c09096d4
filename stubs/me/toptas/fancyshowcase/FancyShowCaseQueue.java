/*
 * Stand-in for me.toptas.fancyshowcase.FancyShowCaseQueue, which is not served: shows its steps in
 * the order added, each once the one before is hidden, passing over steps already shown once.
 */
package me.toptas.fancyshowcase;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {

    private final Queue<FancyShowCaseView> steps = new LinkedList<>();

    public void add(FancyShowCaseView step) {
        steps.add(step);
    }

    public void show() {
        FancyShowCaseView step;
        while ((step = steps.poll()) != null) {
            boolean showing = step.show(new SimpleShowcaseEventListener() {
                @Override
                public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                    show();
                }
            });
            if (showing) {
                return;
            }
        }
    }
}
