// Replaces AndroidTagView's TagContainerLayout (an AAR, not served here): a wrapping row of tag chips, one per String.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import stubs.view.FlowLayout;

import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends FlowLayout {

    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 6);
    }

    public void setTags(List<String> tags) {
        removeAllTags();
        for (String tag : tags) {
            addTag(tag);
        }
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    /** Appends a tag at the end. */
    public void addTag(String text) {
        TagView tag = new TagView(getContext(), text);
        tag.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(indexOfChild(v), text);
            }
        });
        tag.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTagLongClick(indexOfChild(v), text);
            }
            return listener != null;
        });
        addView(tag);
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    public int size() {
        return getChildCount();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }
}
