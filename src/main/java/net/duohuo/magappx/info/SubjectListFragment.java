/*
 * Shows a single paged list from the subject list API, drawn with the default info rows. The
 * adapter is attached to the list view and next() is called before the view is returned. No
 * arguments are read.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * All subjects, each an info row with its cover; a tap opens the subject's link.
 */
@FragmentSchemeName(value = "subjectlist")
public class SubjectListFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        // Unlike InfoListFragment, there is no style request and no cat_id, so every subject uses
        // InfoDataView.
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Info.subjectInfoList, InfoItem.class, InfoDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }
}
