package com.dranetro.common.form;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each nested class only groups view references in public fields and is static, so it needs no
 * ViewHolders instance; nothing here looks views up, so each field stays null until a caller
 * assigns it.
 */
public class ViewHolders {

    // View holder for items including a button
    static public class ButtonHolder {
        public Button actionButton;
    }

    // View holder for items including a checkbox
    static public class CheckHolder {
        public CheckBox checkBox;
        public TextView captionView;
    }

    // View holder for items where an entry has been made
    static public class EntryFieldHolder {
        public EditText entryField;
    }

    // View holder for items including images
    static public class ImageRowHolder {
        public ImageView leftIcon;
        public ImageView rightIcon;
        public TextView titleView;
        public TextView subtitleView;
    }

    // View holder for items including an input field
    static public class InputRowHolder {
        public TextView labelView;
        public TextView hintView;
        public EditText inputField;
    }

    // View holder for items including a text label
    static public class LabelHolder {
        public TextView labelView;
    }

    // View holder for items including a number field
    static public class NumberFieldHolder {
        public EditText numberField;
    }

    // View holder for items including two titles
    static public class PairHolder {
        public TextView primaryView;
        public TextView secondaryView;
    }

    // View holder for items including a text caption
    static public class CaptionHolder {
        public TextView captionView;
    }

    // View holder for items including a title
    static public class TitleHolder {
        public TextView titleView;
        public TextView subtitleView;
    }

    // View holder for items including a subtitle
    static public class SubtitleHolder {
        /**
         * Unlike TitleHolder, the second text view here is detailView, not subtitleView.
         */
        public TextView titleView;
        public TextView detailView;
    }

    // View holder for items including detail information
    static public class DetailHolder {
        /**
         * Any of these five views that a row never assigns stays null, so check before binding.
         */
        public TextView labelView;
        public TextView valueView;
        public TextView unitView;
        public TextView noteView;
        public TextView dateView;
    }

    // View holder for items including a text field
    static public class TextFieldHolder {
        public EditText textField;
    }

    // View holder for items including a title and value
    static public class TitleValueHolder {
        /**
         * Same first two fields as TitleHolder, plus valueView.
         */
        public TextView titleView;
        public TextView subtitleView;
        public TextView valueView;
    }

    // View holder for items including a name and summary
    static public class NameSummaryHolder {
        public TextView nameView;
        public TextView summaryView;
        public TextView statusView;
    }

}
