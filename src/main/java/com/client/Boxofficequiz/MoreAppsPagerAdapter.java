/*
 * Supplies ViewPager pages for a list of promoted apps, one page per MoreAppItem. Each page is
 * inflated from more_app_layout and filled with the item's name and icon. Its install button gets
 * a listener carrying the item's link. The inflated view itself is returned as the page key, which
 * isViewFromObject and destroyItem both rely on.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MoreAppsPagerAdapter extends PagerAdapter {

    private final List<MoreAppItem> moreApps;
    private final Context context;
    /**
     * These view fields are overwritten on every instantiateItem call, so they only ever hold the
     * most recently built page.
     */
    private LayoutInflater inflater;
    private TextView titleView;
    private ImageView iconView;
    private Button installButton;
    private View itemView;

    @Override
    public int getCount() {
        return moreApps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager always passes a non-null container; Intrinsics.checkParameterIsNotNull rejects null with the given
        // parameter name.
        Intrinsics.checkParameterIsNotNull(container, "container");
        inflater = LayoutInflater.from(context);
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        itemView = inflater.inflate(R.layout.more_app_layout, container, false);

        titleView = (TextView) itemView.findViewById(R.id.app_title);
        iconView = (ImageView) itemView.findViewById(R.id.app_icon);
        installButton = (Button) itemView.findViewById(R.id.install_now);

        // position indexes moreApps directly and must be below getCount().
        titleView.setText(moreApps.get(position).getAppName());
        iconView.setImageResource(moreApps.get(position).getIconRes());
        final String appUrl = moreApps.get(position).getAppUrl();
        // The link is captured per page, so each button opens its own app's link regardless of the
        // shared fields being reassigned.
        installButton.setOnClickListener(new InstallClickListener(appUrl));

        // The page view must be added to the container here; the same view is then returned and
        // later removed in destroyItem.
        container.addView(itemView);
        View view = itemView;

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(o, "o");
        // Since instantiateItem returns the view as its key, a page matches only its own view;
        // View does not override equals, so this is an identity check.
        return Intrinsics.areEqual(view, o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        container.removeView((View) object);
    }

    public MoreAppsPagerAdapter(List<MoreAppItem> moreAppsList, Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(moreAppsList, "moreAppsList");
        Intrinsics.checkParameterIsNotNull(context, "context");
        moreApps = moreAppsList;
        this.context = context;
    }
}
