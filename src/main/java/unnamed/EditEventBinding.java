/*
 * Binds activity_edit_event_item: the constructor looks up every view with an id under the root
 * through find, which casts each one to the type of its field. A missing id stops construction
 * with a NullPointerException that names the resource, instead of leaving a null field to fail
 * later. inflate loads the layout without a parent and binds it; bind takes a root that is already
 * inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.continuum.countdown.daycounter.R;
import com.my.googlead.GoogleNativeAdView;

/** Holds a typed reference to each view with an id in activity_edit_event_item. */
public final class EditEventBinding {
    public final LinearLayout rootView;
    public final EditText eventTitleText, noteText;
    public final TextView dateText, timeText, repeatText, iconNameText, backgroundNameText;
    public final ImageView iconImage;
    public final Switch notificationSwitch;
    public final LinearLayout iconLayout, dateLayout, timeLayout, repeatLayout, notificationLayout, backgroundLayout;
    public final ImageButton deleteButton, saveButton, backButton;
    public final GoogleNativeAdView googleNativeAdView;

    public EditEventBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each find call's view type is inferred from the field it is assigned to, so a view of
        // the wrong class fails with ClassCastException here.
        eventTitleText = find(rootView, R.id.eventTitleText);
        noteText = find(rootView, R.id.noteText);
        dateText = find(rootView, R.id.dateText);
        timeText = find(rootView, R.id.timeText);
        repeatText = find(rootView, R.id.repeatText);
        iconNameText = find(rootView, R.id.iconNameText);
        backgroundNameText = find(rootView, R.id.backgroundNameText);
        iconImage = find(rootView, R.id.iconImage);
        notificationSwitch = find(rootView, R.id.notificationSwitch);
        iconLayout = find(rootView, R.id.iconLayout);
        dateLayout = find(rootView, R.id.dateLayout);
        timeLayout = find(rootView, R.id.timeLayout);
        repeatLayout = find(rootView, R.id.repeatLayout);
        notificationLayout = find(rootView, R.id.notificationLayout);
        backgroundLayout = find(rootView, R.id.backgroundLayout);
        deleteButton = find(rootView, R.id.deleteButton);
        saveButton = find(rootView, R.id.saveButton);
        backButton = find(rootView, R.id.backButton);
        googleNativeAdView = find(rootView, R.id.googleNativeAdView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditEventBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied; the root must be a
        // LinearLayout or bind's cast fails.
        return bind(inflater.inflate(R.layout.activity_edit_event_item, null, false));
    }

    public static EditEventBinding bind(View rootView) {
        return new EditEventBinding((LinearLayout) rootView);
    }

    /** A missing view fails with a NullPointerException naming its resource. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName puts the id's full package:id/name form into the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
