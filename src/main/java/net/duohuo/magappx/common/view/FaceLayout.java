/*
 * Shows a seven-column grid of emoji strings; show, hide and isShow only toggle its visibility. A
 * tap inserts the face into the bound EditText. If post mode was set before binding, a tap on that
 * field hides the panel.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * Emoji panel: a tapped face is inserted at the cursor of the bound EditText.
 */
public class FaceLayout extends LinearLayout {
    /**
     * 56 faces make eight full rows of seven, and the grid position indexes straight into this
     * array.
     */
    private static final String[] FACES = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "😗",
            "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😪", "😫", "😴",
            "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😖", "😞", "😟", "😤",
            "😢", "😭", "😨", "😩", "😬", "😰", "😱", "😳", "😡", "😠", "👍", "👎", "👏", "🙏",
    };

    private EditText contentV;
    /**
     * Read only inside bindContentView, so changing it after binding has no effect.
     */
    private boolean showPost;

    public FaceLayout(Context context) {
        this(context, null);
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, FACES));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (contentV != null) {
                    // getSelectionStart returns -1 when the field has no cursor, and clamping to 0
                    // then puts the face at the start.
                    int start = Math.max(contentV.getSelectionStart(), 0);
                    contentV.getText().insert(start, FACES[position]);
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts GONE, so the panel stays invisible until show is called.
        setVisibility(GONE);
    }

    /**
     * In post mode a tap on the text field closes the panel, giving the keyboard back.
     */
    public void setShowPost(boolean showPost) {
        this.showPost = showPost;
    }

    public void bindContentView(EditText contentV) {
        this.contentV = contentV;
        if (showPost) {
            // This replaces any click listener the field already had.
            contentV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }
}
