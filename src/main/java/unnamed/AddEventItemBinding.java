/*
 * Holds typed references to the views of the activity_add_event_item layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up each required child by id and fails with the resource name of the first id
 * it cannot find. Otherwise it passes every view it found into the constructor. The instance then
 * only stores those references, each in a final field set once, so the binding stays tied to the
 * one tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.continuum.countdown.daycounter.R;
import com.my.googlead.GoogleNativeAdView;

/**
 * Each field points into one inflated view tree, and nothing here reads the tree again or updates
 * a field after construction.
 */
public final class AddEventItemBinding {
    /**
     * Top-level view of the layout; bind casts the root it is given to LinearLayout, so the
     * layout's root element must be one.
     */
    public final LinearLayout rootView;

    /**
     * Stores each argument in the field of the same name. The argument order must match the call
     * in bind, because several neighbouring parameters share a type (the ImageButtons, TextViews
     * and RelativeLayouts), so a swap would still compile and silently mix up views.
     */
    public AddEventItemBinding(LinearLayout rootView, RelativeLayout addBottomSheet,
                                ImageButton backToHome, ImageButton backgroundBtn, TextView bgImageName, View bottomView,
                                RelativeLayout chooseBackground, RelativeLayout chooseSticker,
                                RelativeLayout clickNotification, LinearLayout datePicker, EditText editNotes,
                                ImageButton eventSave, EditText eventTitle,
                                GoogleNativeAdView googleNativeAdView,LinearLayout layoutLine,
                                RelativeLayout menuRepeatNotification, Switch notifyOnOff, LinearLayout performLayout,
                                ImageButton repeatBtn, TextView repeatTimes, ScrollView scrollView,
                                TextView showDate, TextView showTime, ImageView stickerIcon,
                                TextView stickerName, LinearLayout timePicker, TextView title,
                                RelativeLayout toolbar) {
        this.rootView = rootView;
        this.addBottomSheet = addBottomSheet;
        this.backToHome = backToHome;
        this.backgroundBtn = backgroundBtn;
        this.bgImageName = bgImageName;
        this.bottomView = bottomView;
        this.chooseBackground = chooseBackground;
        this.chooseSticker = chooseSticker;
        this.clickNotification = clickNotification;
        this.datePicker = datePicker;
        this.editNotes = editNotes;
        this.eventSave = eventSave;
        this.eventTitle = eventTitle;
        this.googleNativeAdView = googleNativeAdView;
        this.layoutLine = layoutLine;
        this.menuRepeatNotification = menuRepeatNotification;
        this.notifyOnOff = notifyOnOff;
        this.performLayout = performLayout;
        this.repeatBtn = repeatBtn;
        this.repeatTimes = repeatTimes;
        this.scrollView = scrollView;
        this.showDate = showDate;
        this.showTime = showTime;
        this.stickerIcon = stickerIcon;
        this.stickerName = stickerName;
        this.timePicker = timePicker;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as rootView, for callers that attach the inflated layout to a window
     * or parent.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public final RelativeLayout addBottomSheet;

    public final ImageButton backToHome;

    public final ImageButton backgroundBtn;

    public final TextView bgImageName;

    /**
     * Declared with the plain View type because bind does no cast for it, so any view class may
     * carry this id.
     */
    public final android.view.View bottomView;

    public final RelativeLayout chooseBackground;

    public final RelativeLayout chooseSticker;

    public final RelativeLayout clickNotification;

    /**
     * A container rather than a picker widget, because bind casts the found view to LinearLayout;
     * the same holds for timePicker.
     */
    public final LinearLayout datePicker;

    public final EditText editNotes;

    public final ImageButton eventSave;

    public final EditText eventTitle;

    /**
     * Ad view type from the imported ad library; bind casts the found view to it, so the layout
     * must use that class for this id.
     */
    public final GoogleNativeAdView googleNativeAdView;

    public final LinearLayout layoutLine;

    public final RelativeLayout menuRepeatNotification;

    public final Switch notifyOnOff;

    public final LinearLayout performLayout;

    public final ImageButton repeatBtn;

    public final TextView repeatTimes;

    public final ScrollView scrollView;

    public final TextView showDate;

    public final TextView showTime;

    public final ImageView stickerIcon;

    public final TextView stickerName;

    public final LinearLayout timePicker;

    public final TextView title;

    public final RelativeLayout toolbar;

    /**
     * Inflates with no parent, so the root is not attached and its layout_ attributes get no
     * parent to be resolved against.
     */
    public static AddEventItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it, and
     * a null parent throws NullPointerException.
     */
    public static AddEventItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent still supplies layout params while the
        // addView below performs the attach explicitly.
        View root = inflater.inflate(R.layout.activity_add_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any required child is missing from the freshly inflated tree.
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout, or the cast at construction throws
     * ClassCastException. Lookups run in the fixed order below, and the first null ends the block,
     * so only the earliest missing id is reported even when several are absent.
     */
    public static AddEventItemBinding bind(View rootView) {
    int id;
    // Each missing view leaves this block with its id set for the error below.
    missingId: {
    // findViewById searches the whole subtree of rootView, so a view may sit at any nesting depth.
    // A view that has the id but a different class fails the cast with ClassCastException before
    // it reaches the null check.
    id = R.id.addBottom_sheet;
    RelativeLayout addBottomSheet = (RelativeLayout) rootView.findViewById(id);
    if (addBottomSheet == null) {
        break missingId;
    }

    id = R.id.backToHome;
    ImageButton backToHome = (ImageButton) rootView.findViewById(id);
    if (backToHome == null) {
        break missingId;
    }

    id = R.id.background_btn;
    ImageButton backgroundBtn = (ImageButton) rootView.findViewById(id);
    if (backgroundBtn == null) {
        break missingId;
    }

    id = R.id.bgImageName;
    TextView bgImageName = (TextView) rootView.findViewById(id);
    if (bgImageName == null) {
        break missingId;
    }

    id = R.id.bottomView;
    // No cast here, matching the plain View field.
    View bottomView = rootView.findViewById(id);
    if (bottomView == null) {
        break missingId;
    }

    id = R.id.chooseBackground;
    RelativeLayout chooseBackground = (RelativeLayout) rootView.findViewById(id);
    if (chooseBackground == null) {
        break missingId;
    }

    id = R.id.chooseSticker;
    RelativeLayout chooseSticker = (RelativeLayout) rootView.findViewById(id);
    if (chooseSticker == null) {
        break missingId;
    }

    id = R.id.clickNotification;
    RelativeLayout clickNotification = (RelativeLayout) rootView.findViewById(id);
    if (clickNotification == null) {
        break missingId;
    }

    id = R.id.datePicker;
    LinearLayout datePicker = (LinearLayout) rootView.findViewById(id);
    if (datePicker == null) {
        break missingId;
    }

    id = R.id.editNotes;
    EditText editNotes = (EditText) rootView.findViewById(id);
    if (editNotes == null) {
        break missingId;
    }

    id = R.id.eventSave;
    ImageButton eventSave = (ImageButton) rootView.findViewById(id);
    if (eventSave == null) {
        break missingId;
    }

    id = R.id.eventTitle;
    EditText eventTitle = (EditText) rootView.findViewById(id);
    if (eventTitle == null) {
        break missingId;
    }

    id = R.id.googleNativeAdView;
    GoogleNativeAdView googleNativeAdView = (GoogleNativeAdView) rootView.findViewById(id);
    if (googleNativeAdView == null) {
        break missingId;
    }

    id = R.id.layout_line;
    LinearLayout layoutLine = (LinearLayout) rootView.findViewById(id);
    if (layoutLine == null) {
        break missingId;
    }

    id = R.id.menuRepeatNotification;
    RelativeLayout menuRepeatNotification = (RelativeLayout) rootView.findViewById(id);
    if (menuRepeatNotification == null) {
        break missingId;
    }

    id = R.id.notifyOnOff;
    Switch notifyOnOff = (Switch) rootView.findViewById(id);
    if (notifyOnOff == null) {
        break missingId;
    }

    id = R.id.performLayout;
    LinearLayout performLayout = (LinearLayout) rootView.findViewById(id);
    if (performLayout == null) {
        break missingId;
    }

    id = R.id.repeat_btn;
    ImageButton repeatBtn = (ImageButton) rootView.findViewById(id);
    if (repeatBtn == null) {
        break missingId;
    }

    id = R.id.repeatTimes;
    TextView repeatTimes = (TextView) rootView.findViewById(id);
    if (repeatTimes == null) {
        break missingId;
    }

    id = R.id.scrollView;
    ScrollView scrollView = (ScrollView) rootView.findViewById(id);
    if (scrollView == null) {
        break missingId;
    }

    id = R.id.showDate;
    TextView showDate = (TextView) rootView.findViewById(id);
    if (showDate == null) {
        break missingId;
    }

    id = R.id.showTime;
    TextView showTime = (TextView) rootView.findViewById(id);
    if (showTime == null) {
        break missingId;
    }

    id = R.id.stickerIcon;
    ImageView stickerIcon = (ImageView) rootView.findViewById(id);
    if (stickerIcon == null) {
        break missingId;
    }

    id = R.id.stickerName;
    TextView stickerName = (TextView) rootView.findViewById(id);
    if (stickerName == null) {
        break missingId;
    }

    id = R.id.timePicker;
    LinearLayout timePicker = (LinearLayout) rootView.findViewById(id);
    if (timePicker == null) {
        break missingId;
    }

    id = R.id.title;
    TextView title = (TextView) rootView.findViewById(id);
    if (title == null) {
        break missingId;
    }

    id = R.id.toolbar;
    RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
    if (toolbar == null) {
        break missingId;
    }
        // Reached only when every lookup succeeded; the cast of the root here is what enforces a
        // LinearLayout root.
        return new AddEventItemBinding((LinearLayout) rootView, addBottomSheet,
                                backToHome, backgroundBtn, bgImageName, bottomView,
                                chooseBackground, chooseSticker, clickNotification,
                                datePicker, editNotes, eventSave,
                               eventTitle, googleNativeAdView,  layoutLine,
                                menuRepeatNotification, notifyOnOff, performLayout,
                                repeatBtn, repeatTimes, scrollView,
                                showDate, showTime, stickerIcon,
                                stickerName, timePicker, title,toolbar);
    }
    // Reached only through a break above; turns the numeric id into its resource name, in the form
    // package:id/name, so the message is readable.
    String name = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
