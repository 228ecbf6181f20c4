/*
 * A generic landing page for scheme-linked screens. Each subclass passes a fixed title and
 * declares @Extra fields. onCreate lists the filled fields under that title in one text view.
 */
package net.duohuo.magappx.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.reflect.Field;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;

/**
 * A screen reached by its scheme link: shows its title (or the "title" extra) and the extras its
 * subclass reads with @Extra.
 */
public class SchemeTargetActivity extends MagBaseActivity {

    private final String pageTitle;

    public SchemeTargetActivity(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_target_page);
        String title = getIntent().getStringExtra("title");
        // A non-empty "title" extra replaces the fixed title in the bar only; the text below still
        // starts with the fixed title.
        setTitle(TextUtils.isEmpty(title) ? pageTitle : title);
        StringBuilder text = new StringBuilder(pageTitle);
        // Only fields declared by the concrete class itself are listed, in whatever order
        // reflection returns them. They are read after setContentView, which runs Ioc.inject. For
        // example, user_id "7" adds the line "user_id: 7", while null or empty fields are left
        // out.
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(Extra.class)) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(this);
                if (value != null && !"".equals(value)) {
                    text.append('\n').append(field.getName()).append(": ").append(value);
                }
            } catch (IllegalAccessException e) {
            }
        }
        ((TextView) findViewById(R.id.scheme_target_text)).setText(text);
    }
}
