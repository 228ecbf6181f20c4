/*
 * The fragment counterpart of SchemeTargetActivity: its view is a single text view holding the
 * fixed title and one "key: value" line per argument.
 */
package net.duohuo.magappx.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A fragment reached by its scheme link: shows its title and the link parameters it was given.
 */
public class SchemeTargetFragment extends TabFragment {

    private final String pageTitle;

    public SchemeTargetFragment(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view must itself be a TextView, because it is cast directly.
        TextView view = (TextView) inflater.inflate(R.layout.scheme_target_page, container, false);
        StringBuilder text = new StringBuilder(pageTitle);
        Bundle args = getArguments();
        // Without arguments only the title shows. Bundle keys come in no set order, so the line
        // order can vary.
        if (args != null) {
            for (String key : args.keySet()) {
                text.append('\n').append(key).append(": ").append(args.get(key));
            }
        }
        view.setText(text);
        return view;
    }
}
