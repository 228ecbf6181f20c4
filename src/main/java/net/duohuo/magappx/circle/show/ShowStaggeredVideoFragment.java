/*
 * A tab page listing a circle's videos. A paged adapter fetches showListVideo as ShowItem records
 * and draws each one with ShowCircleVideoDataView, whose rows hold up to two cards. The circle id
 * is read from the fragment arguments under "circleId".
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A circle's videos, two cards a row.
 */
@FragmentSchemeName(value = "showStaggeredVideolist")
public class ShowStaggeredVideoFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_activity, container, false);
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Show.showListVideo, ShowItem.class, ShowCircleVideoDataView.class);
        // With no arguments the circle_id parameter is sent as null, instead of calling getString
        // on a null Bundle.
        adapter.param("circle_id", getArguments() == null ? null : getArguments().getString("circleId"));
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        adapter.next();
        return view;
    }
}
