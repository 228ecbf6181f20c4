/*
 * A full-screen picture pager. The ViewPager adapter builds one image view per url on demand and
 * removes it when it is paged away. A page listener keeps the title in step with the position.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Pages through the picture urls of "pics" (String[]), starting at "index"; the title shows the
 * position, e.g. 2/5.
 */
public class PhotoPagerActivity extends MagBaseActivity {

    private String[] pics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pager_activity);
        pics = getIntent().getStringArrayExtra("pics");
        // A missing "pics" extra becomes an empty array, so getCount and the title still work and
        // no pages are shown.
        if (pics == null) {
            pics = new String[0];
        }
        ViewPager pagerV = (ViewPager) findViewById(R.id.photo_pager);
        pagerV.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the image view itself as the page key, so an identity
                // check is all this needs.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrescoImageView imageV = new FrescoImageView(PhotoPagerActivity.this);
                imageV.loadView(pics[position], R.color.image_def);
                container.addView(imageV);
                return imageV;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pagerV.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of five reads 3/5.
                setTitle((position + 1) + "/" + pics.length);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        pagerV.setCurrentItem(index);
        // The title for the starting page is set here directly. For example, index 1 with five
        // pictures gives 2/5.
        setTitle((index + 1) + "/" + pics.length);
    }
}
