// Stand-in for a snackbar/message-bar library: shows a simple bar on an activity.
package d.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class i {
    static final String TAG = "d.a.a.i";

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    public static void b(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View bar;
        while ((bar = content.findViewWithTag(TAG)) != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }

    public static class a_2 {
        private final Activity activity;
        private String message = "";
        private int gravity = Gravity.BOTTOM;
        private int backgroundColorRes;
        private int textColorRes;
        private String actionText;
        private j callback;
        private long durationMs = 3000;

        a_2(Activity activity) {
            this.activity = activity;
        }

        public a_2 a(String message) {
            this.message = message;
            return this;
        }

        public a_2 b(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public a_2 a(int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public a_2 c(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public a_2 a(String actionText, j callback) {
            this.actionText = actionText;
            this.callback = callback;
            return this;
        }

        public a_2 a(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void b() {
            i.b(activity);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            final LinearLayout bar = new LinearLayout(activity);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setTag(TAG);
            if (backgroundColorRes != 0) {
                bar.setBackgroundColor(activity.getResources().getColor(backgroundColorRes));
            }
            TextView text = new TextView(activity);
            text.setText(message);
            bar.addView(text, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button button = null;
            if (actionText != null) {
                button = new Button(activity);
                button.setText(actionText);
                final j cb = callback;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cb != null) {
                            cb.a();
                        }
                    }
                });
                bar.addView(button);
            }
            if (textColorRes != 0) {
                int color = activity.getResources().getColor(textColorRes);
                text.setTextColor(color);
                if (button != null) {
                    button.setTextColor(color);
                }
            }
            content.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup parent = (ViewGroup) bar.getParent();
                    if (parent != null) {
                        parent.removeView(bar);
                    }
                }
            }, durationMs);
        }
    }
}
