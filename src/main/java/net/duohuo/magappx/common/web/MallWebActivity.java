package net.duohuo.magappx.common.web;

import android.os.Bundle;

/**
 * The in-app browser for mall pages; it slides in from the bottom when none is open yet (see
 * MallHelper).
 */
public class MallWebActivity extends BaseWebActivity {

    static int openCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openCount++;
    }

    @Override
    protected void onDestroy() {
        openCount--;
        super.onDestroy();
    }
}
