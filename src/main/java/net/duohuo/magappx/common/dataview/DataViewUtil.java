/*
 * Turns a JSON component list into module views and appends them, in list order, to a container.
 * Each component picks its view class and bean class by "_type". The same JSON object is then
 * mapped onto that bean and bound. Components of unknown type produce no view and are skipped
 * without error.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;
import net.duohuo.magappx.common.dataview.model.PicAdItem;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;

/**
 * Builds page modules from a component list: each component is its module bean's JSON plus
 * "_type" naming the module. Unknown types are skipped.
 */
public class DataViewUtil {

    public static void addView(ViewGroup box, JSONArray components) {
        // A missing list adds nothing; an empty list simply runs no passes.
        if (components == null) {
            return;
        }
        for (int i = 0; i < components.size(); i++) {
            DataView view = create(box.getContext(), components.getJSONObject(i));
            // Null means an unknown or missing "_type"; such a component is skipped, and the ones
            // after it are still added.
            if (view != null) {
                box.addView(view.getRootView());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static DataView create(Context context, JSONObject component) {
        String type = component.getString("_type");
        DataView view;
        Object data;
        // A null "_type" is mapped to "" because switching on a null String throws; it then falls
        // to default.
        switch (type == null ? "" : type) {
            case "four_palaces":
                view = new FourPalacesDataView(context);
                data = component.toJavaObject(FourPalacesBean.class);
                break;
            case "icon_text":
                view = new IconTextDataView(context);
                data = component.toJavaObject(IconTextItem.class);
                break;
            case "icon_name":
                view = new IconNameItemLineDataView(context);
                data = component.toJavaObject(IconName.class);
                break;
            // linear_recommend and recommend_subject read the same bean class but draw it with
            // different views.
            case "linear_recommend":
                view = new LinearRecommendDataView(context);
                data = component.toJavaObject(LineRecommonderBean.class);
                break;
            case "recommend_subject":
                view = new RecommendSubjectDataView(context);
                data = component.toJavaObject(LineRecommonderBean.class);
                break;
            case "pic_ad":
                view = new PicAdDataView(context);
                data = component.toJavaObject(PicAdItem.class);
                break;
            case "nearby_user":
                view = new NearbyUserDataView(context);
                data = component.toJavaObject(BaseModuleItem.class);
                break;
            case "recommend_topic_grid":
                view = new RecommendTopicGridDataView(context);
                data = component.toJavaObject(RecommendTopicItem.class);
                break;
            case "recommend_user":
                view = new RecommendUserDataView(context);
                data = component.toJavaObject(RecommendUserItem.class);
                break;
            default:
                return null;
        }
        // Binding happens here, so every returned view already shows its data before addView.
        // Example: {"_type":"pic_ad", …} yields a bound PicAdDataView.
        view.setData(data);
        return view;
    }
}
