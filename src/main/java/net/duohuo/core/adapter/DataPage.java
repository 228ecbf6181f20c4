package net.duohuo.core.adapter;

import java.util.List;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

public class DataPage {
    public interface DataBuilder {
        /**
         * The rows of one page (1-based); null means none.
         */
        List buildList(Result result, int page);
    }

    public interface OnLoadSuccessCallBack {
        /**
         * Called after every page load, successful or not.
         */
        void onLoadSuccess(Task task, int page);
    }
}
