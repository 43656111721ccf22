/*
 * Builds the rows of a job-application form list from one shared list of NamedItem objects,
 * picking a row layout by each item's runtime class. getItemViewType maps an item to one of
 * sixteen type constants, and getView sends that type to a matching private row builder. Each
 * builder inflates a layout only when no recycled row is passed in, caches the row's child views
 * in a ViewHolders holder kept as the row tag, and then binds the item's data. User actions are
 * reported to the hosting Context, which must implement ItemChangeListener, as onItemChanged calls
 * carrying an integer code, a string value and an int.
 */
package com.dranetro.common.adapters;

import android.content.Context;
import android.text.InputType;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranetro.common.ResourceIds;
import com.dranetro.common.callback.ItemChangeListener;
import com.dranetro.common.form.Answer;
import com.dranetro.common.form.Config;
import com.dranetro.common.form.Dependency;
import com.dranetro.common.form.Footer;
import com.dranetro.common.form.Header;
import com.dranetro.common.form.Label;
import com.dranetro.common.form.Measure;
import com.dranetro.common.form.NamedItem;
import com.dranetro.common.form.Note;
import com.dranetro.common.form.QuestionItem;
import com.dranetro.common.form.Question;
import com.dranetro.common.form.RequiredQuestion;
import com.dranetro.common.form.Reference;
import com.dranetro.common.form.Section;
import com.dranetro.common.form.Selection;
import com.dranetro.common.form.Title;
import com.dranetro.common.form.ViewHolders;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.common.utils.ViewStyleUtils;
import com.dranetro.gsimobilewslib.model.mobileapply.MultipleChoiceAnswerDetails;

import java.util.ArrayList;

/**
 * Adapter takes a list of NamedItems and returns appropriate rows based on its type. Layout ids are defined in ResourceIds
 */
public class MobileApplyAdapter extends BaseAdapter {
    /**
     * View type ids returned by getItemViewType. They run from 0 to 15 with no gaps, because
     * BaseAdapter requires every type to be at least 0 and below getViewTypeCount.
     */
    public static int TYPE_HEADER = 0;
    public static int TYPE_BLANK = 1;
    public static int TYPE_APPLY_METHOD = 2;
    public static int TYPE_DETAIL = 3;
    public static int TYPE_RESUME_DETAIL = 4;
    public static int TYPE_SUBHEADER = 5;
    public static int TYPE_EDIT = 6;
    public static int TYPE_RESUME_EDIT = 7;
    public static int TYPE_SUBMIT = 8;
    public static int TYPE_ENTRY_QUESTION = 9;
    public static int TYPE_YNMB_QUESTION = 10;
    public static int TYPE_RADIO_QUESTION = 11;
    public static int TYPE_CHECKBOX_QUESTION = 12;
    public static int TYPE_ACTION = 13;
    public static int TYPE_TITLE_EDIT = 14;
    public static int TYPE_RESUME_ACTION = 15;

    /**
     * Must equal the number of distinct TYPE_ values (0 through 15 gives 16). A smaller count
     * would let getItemViewType return an out-of-range type.
     */
    private int viewTypeCount = 16;
    private String logTag = "MoapAdapter";

    private Context context = null;
    /**
     * Holds the list passed to the constructor itself, not a copy, and getItems hands the same
     * list back. Changes made through either reference show up in the rows after the list view
     * redraws.
     */
    private ArrayList<NamedItem> items = null;
    private LayoutInflater inflater = null;
    /**
     * Receives every user action from the rows. The integer code passed to onItemChanged tells the
     * listener which control fired.
     */
    private ItemChangeListener listener = null;

    public MobileApplyAdapter(Context activity, ArrayList<NamedItem> items) {
        context = activity;
        // The Context must also implement ItemChangeListener, otherwise this cast throws
        // ClassCastException and no adapter is created.
        listener = (ItemChangeListener)context;
        this.items = items;
        // Every row builder uses this one inflater, so the constructor has to run before any
        // getView call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * checkboxQuestionRow - single checkbox row
     */
    private View checkboxQuestionRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        ViewHolders.CheckHolder holder;
        // A recycled row reuses its cached holder. The list view only passes back rows of the same
        // view type, so the holder cast in the else branch matches what this method stored.
        if (row == null) {
            holder = new ViewHolders.CheckHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_questionview, parentView, false);
            holder.captionView = (TextView) row.findViewById(ResourceIds.ViewIds.tvMoapQuestionBody);
            holder.checkBox = (CheckBox) row.findViewById(ResourceIds.ViewIds.cboMoapQuestion);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.CheckHolder) row.getTag();
        }
        // getItemViewType routes only Selection items here, which makes this cast hold.
        final Selection item = (Selection) items.get(position);
        if (holder.captionView != null) {
            holder.captionView.setText(item.getName() != null ? item.getName() : "");
            holder.captionView.setContentDescription(item.getName() != null ? item.getName() : "");
        }
        if (holder.checkBox != null) {
            final int value = item.getValue();
            // The listener is replaced on every bind so a recycled checkbox reports the value of
            // its current item. Checking a box sends code 10, the string "true" or "false", and
            // that Selection's value.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        listener.onItemChanged(10, "true", value);
                    } else {
                        listener.onItemChanged(10, "false", value);
                    }
                }
            });
        }
        return row;
    }

    /**
     * radioQuestionRow - one can be chosen from the set (one or more radio buttons)
     */
    private View radioQuestionRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        ViewHolders.PairHolder holder;
        if (row == null) {
            holder = new ViewHolders.PairHolder();
            // Inflated without a parent, so the layout's root attributes are not resolved against
            // the list, which differs from most other builders here.
            row = inflater.inflate(ResourceIds.LayoutIds.ma_radioquestionview, null, backToParent);
            holder.primaryView =    (TextView) row.findViewById(ResourceIds.ViewIds.tvRequired);
            holder.secondaryView =  (TextView) row.findViewById(ResourceIds.ViewIds.tvApplicationQuestion);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.PairHolder) row.getTag();
        }
        final RequiredQuestion item = (RequiredQuestion) items.get(position);
        // The required marker is only switched on here and never hidden. A recycled row keeps
        // whatever visibility it had before.
        if (item.getQuestionSet().getQuestionRequired() && holder.primaryView != null) {
            holder.primaryView.setVisibility(View.VISIBLE);
        }
        if (holder.secondaryView != null) {
            holder.secondaryView.setVisibility(View.VISIBLE);
            holder.secondaryView.setText(item.getQuestionSet().getQuestion() != null ?
                    item.getQuestionSet().getQuestion() : "");
            holder.secondaryView.setContentDescription(item.getQuestionSet().getQuestion() != null ?
                    item.getQuestionSet().getQuestion() : "");
        }
        // isRequired is used as a "radio buttons already built" flag. The group is built only
        // while it is false, and is set to true once the group has been attached, so later binds
        // of the same item skip the rebuild.
        if (!item.isRequired()) {
            RadioGroup radioGroup = new RadioGroup(context);
            radioGroup.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            );
            if (item.getQuestionSet().getMultipleChoiceAnswers() != null &&item.getQuestionSet().getMultipleChoiceAnswers().length > 0) {
                for (MultipleChoiceAnswerDetails choice : item.getQuestionSet().getMultipleChoiceAnswers()) {
                    // Null choices, choices with a null item, and choices that are empty after
                    // trimming get no button. With three choices where one is "  ", the group gets
                    // two buttons.
                    if (choice != null && choice.getItem() != null && !"".equals(choice.getItem().trim())) {
                        RadioButton button = new RadioButton(context);
                        button.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                        );
                        button.setText(choice.getItem());
                        // Each button carries its choice id as its tag, so the chosen answer can
                        // be identified from the button rather than from its text.
                        button.setTag(choice.getId());
                        radioGroup.addView(button);
                    }
                }
                // The group is attached only when the row's root view has the id
                // llRadioQuestionCtr. Otherwise the group is thrown away and isRequired stays
                // false.
                if (row.getId() == ResourceIds.ViewIds.llRadioQuestionCtr && radioGroup != null) {
                    LinearLayout container = (LinearLayout) row;
                    // Walks backwards so that removing a child does not shift the indexes still to
                    // be checked. This clears any RadioGroup left from an earlier bind before the
                    // new one is added.
                    for (int i = container.getChildCount() - 1; i >= 0; i--) {
                        if (container.getChildAt(i) instanceof RadioGroup) {
                            container.removeViewAt(i);
                        }
                    }
                    container.addView(radioGroup);
                    // Set only after a successful attach, so an item whose choices are all blank
                    // or null still gets an empty group added, and is then marked as built.
                    item.setRequired(true);
                }
            }
        }
        return row;
    }

    /**
     * ynmbQuestionRow - yes / no / maybe options
     */
    private View ynmbQuestionRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        ViewHolders.DetailHolder holder;
        if (row == null) {
            holder = new ViewHolders.DetailHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_ynmb_questionview, null, backToParent);
            holder.labelView =  (TextView) row.findViewById(ResourceIds.ViewIds.tvRequired);
            holder.valueView =  (TextView) row.findViewById(ResourceIds.ViewIds.tvApplicationQuestion);
            // The DetailHolder fields are reused for different controls: unitView holds the yes
            // option, noteView the no option, and dateView the maybe option.
            holder.unitView =   (TextView) row.findViewById(ResourceIds.ViewIds.tvYes);
            holder.noteView =   (TextView) row.findViewById(ResourceIds.ViewIds.tvNo);
            holder.dateView =   (TextView) row.findViewById(ResourceIds.ViewIds.tvMaybe);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.DetailHolder) row.getTag();
        }
        Question item = (Question) items.get(position);
        // As in the radio row, the required marker is only ever made visible here, never hidden.
        if (item.getQuestionSet().getQuestionRequired() && holder.labelView != null) {
            holder.labelView.setVisibility(View.VISIBLE);
        }
        if (holder.valueView != null) {
            holder.valueView.setVisibility(View.VISIBLE);
            holder.valueView.setText(item.getQuestionSet().getQuestion() != null ?
                    item.getQuestionSet().getQuestion() : "");
            holder.valueView.setContentDescription(item.getQuestionSet().getQuestion() != null ?
                    item.getQuestionSet().getQuestion() : "");
        }
        if (holder.unitView != null) {
            holder.unitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (holder.noteView != null) {
            holder.noteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (holder.dateView != null) {
            // Response type 2 hides the third option, leaving only the first two choices. Every
            // other response type shows all three.
            if (item.getQuestionSet().getResponseType() == 2) {
                holder.dateView.setVisibility(View.GONE);
            } else {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
        return row;
    }

    /**
     * entryQuestionRow - based on type of response (onscreen keyboard and keybox)
     */
    private View entryQuestionRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        ViewHolders.InputRowHolder holder;
        if (row == null) {
            holder = new ViewHolders.InputRowHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_entryquestionview, parentView, backToParent);
            holder.labelView =  (TextView) row.findViewById(ResourceIds.ViewIds.tvRequired);
            holder.hintView =   (TextView) row.findViewById(ResourceIds.ViewIds.tvApplicationQuestion);
            holder.inputField = (EditText) row.findViewById(ResourceIds.ViewIds.etAppQuestion);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.InputRowHolder) row.getTag();
        }
        QuestionItem item = (QuestionItem) items.get(position);
        if (holder.labelView != null) {
            // An entry item without a question set hides the required marker.
            if (item.getQuestionSet() != null && item.getQuestionSet().getQuestionRequired()) {
                holder.labelView.setVisibility(View.VISIBLE);
            } else {
                holder.labelView.setVisibility(View.GONE);
            }
        }
        // When the question set is null, the hint text and input settings are left as they were. A
        // recycled row therefore keeps the previous item's hint and input type.
        if (item.getQuestionSet() != null) {
            if (holder.hintView != null) {
                if (item.getQuestionSet().getQuestion() != null) {
                    holder.hintView.setText(item.getQuestionSet().getQuestion());
                    holder.hintView.setContentDescription(item.getQuestionSet().getQuestion());
                    holder.hintView.setVisibility(View.VISIBLE);
                } else {
                    holder.hintView.setVisibility(View.GONE);
                }
            }
            if (holder.inputField != null) {
                // Response type picks the keyboard, hint and size. For example, type 8 sets a
                // numeric keyboard that allows a decimal point, the currency hint and a 10-em
                // width, while type 3 sets a full-width text box.
                switch (item.getQuestionSet().getResponseType()) {
                    case 1:
                        // NUMBER
                        holder.inputField.setHint(context.getString(ResourceIds.StringIds.ma_numeric));
                        holder.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        holder.inputField.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.inputField.setEms(10);
                        break;
                    case 3:
                        // TEXTBOX
                        holder.inputField.setHint(context.getString(ResourceIds.StringIds.ma_text));
                        holder.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                        holder.inputField.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                200));
                        holder.inputField.setEms(0);
                        break;
                    case 6:
                        // PLAINDATE
                        holder.inputField.setHint(context.getString(ResourceIds.StringIds.ma_date));
                        // Combines the datetime class with the date variation, so the keyboard
                        // offers date entry only.
                        holder.inputField.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                        holder.inputField.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.inputField.setEms(10);
                        break;
                    case 7:
                        // PHONE
                        holder.inputField.setHint(context.getString(ResourceIds.StringIds.ma_phone));
                        holder.inputField.setInputType(InputType.TYPE_CLASS_PHONE);
                        holder.inputField.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.inputField.setEms(10);
                        break;
                    case 8:
                        // CURRENCY
                        holder.inputField.setHint(context.getString(ResourceIds.StringIds.ma_currency));
                        holder.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        holder.inputField.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.inputField.setEms(10);
                        break;
                    // Any other response type, including 0 or an unknown code, gets plain text
                    // input with an empty hint, so no earlier hint stays on a recycled field.
                    default:
                        holder.inputField.setHint("");
                        holder.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                        holder.inputField.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.inputField.setEms(0);
                }
            }
        }
        return row;
    }

    /**
     * blankRow - free space
     */
    private View blankRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        // Debug logging runs only when AppSettings reports trial mode. The other builders use the
        // same check.
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getBlankRow --- START");
        }
        ViewHolders.LabelHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_blankview, parentView, backToParent);
            holder = new ViewHolders.LabelHolder();
            holder.labelView = (TextView) row.findViewById(ResourceIds.ViewIds.tvHeaderBlank);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.LabelHolder) row.getTag();
        }
        if (holder.labelView != null) {
            // The text is set but hidden with INVISIBLE rather than GONE, so the label still takes
            // up its height and the row acts as a spacer.
            holder.labelView.setText(context.getString(ResourceIds.StringIds.blank));
            holder.labelView.setVisibility(View.INVISIBLE);
        }
        return row;
    }

    /**
     * headerRow - header type (captionView view)
     */
    private View headerRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getHeaderRow --- START");
        }
        ViewHolders.CaptionHolder holder;
        if (row == null) {
            holder = new ViewHolders.CaptionHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_headerview, parentView, backToParent);
            holder.captionView = (TextView) row.findViewById(ResourceIds.ViewIds.tvHeaderTitle);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.CaptionHolder) row.getTag();
        }
        // Used for both TYPE_HEADER and TYPE_SUBHEADER items. A null item or null name leaves the
        // caption showing whatever a recycled row already held.
        if(items != null && items.get(position) != null) {
            if (items.get(position).getName() != null) {
                holder.captionView.setText(items.get(position).getName());
                holder.captionView.setContentDescription(items.get(position).getName());
                // Linkify.ALL turns web addresses, email addresses and phone numbers in the
                // caption into tappable links. It runs after setText because it scans the text
                // already in the view.
                Linkify.addLinks(holder.captionView, Linkify.ALL);
            }
        }
        return row;
    }

    /**
     * applyMethodRow - apply method with its icon, greyed out once applied
     */
    private View applyMethodRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getApplyMethodRow --- START");
        }
        ViewHolders.ImageRowHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_methodview, parentView, backToParent);
            holder = new ViewHolders.ImageRowHolder();
            holder.titleView =      (TextView)  row.findViewById(ResourceIds.ViewIds.tvApplyMethodTitle);
            holder.subtitleView =   (TextView)  row.findViewById(ResourceIds.ViewIds.tvApplyMethodDescription);
            holder.leftIcon =       (ImageView) row.findViewById(ResourceIds.ViewIds.imgApplyMethodGraphic);
            holder.rightIcon =      (ImageView) row.findViewById(ResourceIds.ViewIds.imgApplied);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.ImageRowHolder) row.getTag();
        }
        // Non-Config items fall through and the row is returned unbound. The view type mapping
        // only sends Config items here.
        if (items != null && items.get(position) != null && items.get(position) instanceof Config) {
            Config item = (Config) items.get(position);
            if (holder.titleView != null) {
                // ARGB colors are used: an enabled (already applied) method is drawn in black at
                // alpha 0xAA, which makes it look greyed out, and any other method in opaque
                // black.
                if (item.isEnabled()) {
                    holder.titleView.setTextColor(0xAA000000);
                } else {
                    holder.titleView.setTextColor(0xFF000000);
                }
                holder.titleView.setText(item.getName() != null ? item.getName() : "");
            }
            if (holder.rightIcon != null) {
                // The applied mark uses INVISIBLE, not GONE, so the title and subtitle keep the
                // same position whether or not the method has been applied.
                if (item.isEnabled()) {
                    holder.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.rightIcon.setVisibility(View.INVISIBLE);
                }
            }
            // When the hint is null the subtitle is not touched at all, even for an applied
            // method. A recycled row then keeps its previous subtitle text and color.
            if (holder.subtitleView != null && item.getHint() != null) {
                if (item.isEnabled()) {
                    if (AppSettings.getInstance().isTrial()) {
                        Log.d("MobileApplyAdapter", "getMethodRow --- has already applied, change text color");
                    }
                    holder.subtitleView.setTextColor(0xAA000000);
                } else {
                    holder.subtitleView.setTextColor(0xFF000000);
                }
                // An applied method shows a summary built by describeApplied from the name and
                // title. Otherwise the hint is shown.
                if (item.isEnabled()) {
                    holder.subtitleView.setText(describeApplied(item.getName(), item.getTitle()));
                    holder.subtitleView.setContentDescription(describeApplied(item.getName(), item.getTitle()));
                } else {
                    holder.subtitleView.setText(item.getHint());
                    holder.subtitleView.setContentDescription(item.getHint());
                }
            }
            if (holder.leftIcon != null) {
                if (item.getName() != null && !"".equals(item.getName().trim())) {
                    holder.leftIcon.setContentDescription(item.getName());
                }
                // Levels 1 to 9 each pick one apply icon. Any other level leaves the icon's
                // background as it was, which on a recycled row is the previous item's icon.
                switch (item.getLevel()) {
                    case 1:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon1);
                        break;
                    case 2:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon2);
                        break;
                    case 3:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon3);
                        break;
                    case 4:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon4);
                        break;
                    case 5:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon5);
                        break;
                    case 6:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon6);
                        break;
                    case 7:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon7);
                        break;
                    case 8:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon8);
                        break;
                    case 9:
                        ViewStyleUtils.setBackgroundResource(context, holder.leftIcon, ResourceIds.DrawableIds.apply_icon9);
                        break;
                }
            }
        }
        return row;
    }

    /**
     * coverLetterActionRow - a create action when no cover letter is defined, else use and edit actions
     */
    private View coverLetterActionRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getCoverLetterActionRow --- START");
        }
        ViewHolders.NameSummaryHolder holder;
        if (row == null) {
            holder = new ViewHolders.NameSummaryHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_item_actionview, parentView, backToParent);
            holder.statusView = (TextView) row.findViewById(ResourceIds.ViewIds.tvEditLetterAction);
            holder.nameView = (TextView) row.findViewById(ResourceIds.ViewIds.tvCoverLetterLabel);
            holder.summaryView = (TextView) row.findViewById(ResourceIds.ViewIds.tvUseLetterAction);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.NameSummaryHolder) row.getTag();
        }
        // Only Answer items are routed here, so the cast holds.
        Answer item = (Answer) getItem(position);
        // STATE_OFF means no cover letter record exists yet. In that case the row offers only the
        // create action and hides the use action.
        if (item.getIndex() == Answer.STATE_OFF) { // no cover letter yet, offer to create one
            if (holder.nameView != null) {
                holder.nameView.setText(context.getString(ResourceIds.StringIds.ma_create_new));
                holder.nameView.setContentDescription(context.getString(ResourceIds.StringIds.ma_create_new));
            }
            if (holder.summaryView != null) {
                holder.summaryView.setVisibility(View.INVISIBLE);
            }
            if (holder.statusView != null) {
                holder.statusView.setText(context.getString(ResourceIds.StringIds.ma_create));
                holder.statusView.setContentDescription(context.getString(ResourceIds.StringIds.ma_create));
                // Tapping create sends code 0 with the value "create_cover_letter". The null check
                // means a click does nothing if the listener was never set.
                holder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemChanged(0, "create_cover_letter", 0);
                        }
                    }
                });
            }
        } else { // record exists
            if (holder.nameView != null) {
                if (item.getName() != null && !"".equals(item.getName().trim())) {
                    holder.nameView.setText(item.getName());
                    holder.nameView.setContentDescription(item.getName());
                } else {
                    // A blank name clears only the accessibility description. The visible text
                    // keeps whatever was last set, such as a create prompt on a reused row.
                    holder.nameView.setContentDescription("");
                }
            }
            if (holder.summaryView != null) {
                holder.summaryView.setVisibility(View.VISIBLE);
                // The record count is stored as the view's tag so the click handler reads it when
                // the tap happens. A rebind of a recycled row updates the tag, so the handler
                // always reports the current item.
                holder.summaryView.setTag(String.valueOf(item.getCount()));
                holder.summaryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The use action sends code 2 with the tagged count. Edit, below, sends
                        // code 1 with the same value, so the listener tells the two apart only by
                        // the code.
                        if (listener != null && v.getTag() != null && v.getTag() instanceof String) {
                            String value = (String)v.getTag();
                            if (!"".equals(value.trim())) {
                                listener.onItemChanged(2, value, 0);
                            }
                        }
                    }
                });
            }
            if (holder.statusView != null) {
                holder.statusView.setText(context.getString(ResourceIds.StringIds.ma_edit));
                holder.statusView.setTag(String.valueOf(item.getCount()));
                holder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v.getTag() != null && v.getTag() instanceof String) {
                            String value = (String)v.getTag();
                            if (!"".equals(value.trim())) {
                                listener.onItemChanged(1, value, 0);
                            }
                        }
                    }
                });
            }
        }
        return row;
    }

    /**
     * resumeActionRow - similar to coverLetterActionRow
     */
    private View resumeActionRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getCoverLetterActionRow --- START");
        }
        ViewHolders.TitleValueHolder holder;
        if (row == null) {
            holder = new ViewHolders.TitleValueHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_item_actionview, parentView, backToParent);
            holder.valueView =      (TextView) row.findViewById(ResourceIds.ViewIds.tvEditLetterAction);
            holder.titleView =      (TextView) row.findViewById(ResourceIds.ViewIds.tvCoverLetterLabel);
            holder.subtitleView =   (TextView) row.findViewById(ResourceIds.ViewIds.tvUseLetterAction);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.TitleValueHolder) row.getTag();
        }
        // Only Measure items are routed here. Its minimum is sent as the action value, and a
        // maximum of 0 decides which actions are offered.
        Measure item = (Measure) getItem(position);
        if (holder.titleView != null && item.getName() != null) {
            holder.titleView.setText(item.getName());
            holder.titleView.setContentDescription(item.getName());
        }
        if (holder.subtitleView != null) {
            // Both action views carry the minimum as a string tag. For example, a minimum of 4
            // makes the listener receive the value "4".
            holder.subtitleView.setTag(String.valueOf(item.getMinimum()));
            // A maximum of 0 hides the use action entirely with GONE. Any nonzero maximum shows
            // it, and tapping it sends code 5.
            if (item.getMaximum() == 0) {
                holder.subtitleView.setVisibility(View.GONE);
            } else {
                holder.subtitleView.setVisibility(View.VISIBLE);
                holder.subtitleView.setText(context.getString(ResourceIds.StringIds.ma_use));
                holder.subtitleView.setContentDescription(context.getString(ResourceIds.StringIds.ma_use));
                holder.subtitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v.getTag() != null && v.getTag() instanceof String) {
                            String value = (String)v.getTag();
                            if (!"".equals(value.trim())) {
                                listener.onItemChanged(5, value, 0);
                            }
                        }
                    }
                });
                holder.valueView.setVisibility(View.VISIBLE);
            }
        }
        if (holder.valueView != null) {
            // With a maximum of 0 this view becomes the view action (code 7) in the client color.
            // Otherwise it becomes a grey preview action (code 6).
            holder.valueView.setTag(String.valueOf(item.getMinimum()));
            if (item.getMaximum() == 0) {
                holder.valueView.setText(context.getString(ResourceIds.StringIds.ma_view));
                holder.valueView.setContentDescription(context.getString(ResourceIds.StringIds.ma_view));
                // A nonzero AppSettings.getClientColor1() value is used directly as the
                // background color. When it is 0, the ma_controls color is used instead.
                if (AppSettings.getInstance().getClientColor1() != 0) {
                    holder.valueView.setBackgroundColor(AppSettings.getInstance().getClientColor1());
                } else {
                    holder.valueView.setBackgroundColor(ViewStyleUtils.getColorCompat(context, ResourceIds.ColorIds.ma_controls));
                }
                holder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v.getTag() != null && v.getTag() instanceof String) {
                            String value = (String)v.getTag();
                            if (!"".equals(value.trim())) {
                                listener.onItemChanged(7, value, 0);
                            }
                        }
                    }
                });

            } else {
                holder.valueView.setBackgroundColor(ViewStyleUtils.getColorCompat(context, ResourceIds.ColorIds.grey));
                holder.valueView.setText(context.getString(ResourceIds.StringIds.ma_preview));
                holder.valueView.setContentDescription(context.getString(ResourceIds.StringIds.ma_preview));
                holder.valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null && v.getTag() != null && v.getTag() instanceof String) {
                            String value = (String)v.getTag();
                            if (!"".equals(value.trim())) {
                                listener.onItemChanged(6, value, 0);
                            }
                        }
                    }
                });
            }
        }
        return row;
    }

    /**
     * Only inflates the edit layout and caches its field. No item data is bound, so a recycled row
     * keeps the text it already held.
     */
    private View resumeEditRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getResumeEditRow --- START");
        }
        ViewHolders.EntryFieldHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_editview, parentView, backToParent);
            holder = new ViewHolders.EntryFieldHolder();
            holder.entryField = (EditText) row.findViewById(ResourceIds.ViewIds.etTextToEdit);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.EntryFieldHolder) row.getTag();
        }
        return row;
    }

    /**
     * Uses the letter title layout, caching its field in a NumberFieldHolder. Like the other edit
     * rows it binds no item data.
     */
    private View coverLetterTitleRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getCoverLetterEditRow --- START");
        }
        ViewHolders.NumberFieldHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_letter_titleview, parentView, backToParent);
            holder = new ViewHolders.NumberFieldHolder();
            holder.numberField = (EditText) row.findViewById(ResourceIds.ViewIds.etTextToEdit);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.NumberFieldHolder) row.getTag();
        }
        return row;
    }

    /**
     * Shares the edit layout with the resume edit row but stores a TextFieldHolder. These two row
     * types stay separate, so a recycled row always gets back the holder class it created.
     */
    private View coverLetterEditRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getCoverLetterEditRow --- START");
        }
        ViewHolders.TextFieldHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_editview, parentView, backToParent);
            holder = new ViewHolders.TextFieldHolder();
            holder.textField = (EditText) row.findViewById(ResourceIds.ViewIds.etTextToEdit);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.TextFieldHolder) row.getTag();
        }
        return row;
    }

    /**
     * submitRow - submit button
     */
    private View submitRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getSubmitDataRow --- START");
        }
        ViewHolders.ButtonHolder holder;
        if (row == null) {
            holder = new ViewHolders.ButtonHolder();
            row = inflater.inflate(ResourceIds.LayoutIds.ma_submitview, parentView, backToParent);
            holder.actionButton = (Button) row.findViewById(ResourceIds.ViewIds.btnMobileApplySubmit);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.ButtonHolder) row.getTag();
        }
        if (holder.actionButton != null) {
            // Every tap sends code 8 with the marker string "<MOAP_SUBMIT>". The button is also
            // made visible on each bind.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemChanged(8, "<MOAP_SUBMIT>", 0);
                }
            });
            holder.actionButton.setVisibility(View.VISIBLE);
        }
        return row;
    }

    /**
     * Shows a Dependency's name as the title and its code as the subtitle. Values that are null or
     * empty after trimming are skipped, so a recycled row keeps its earlier text for those fields.
     */
    private View coverLetterDetailRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getCoverLetterDetailRow --- START");
        }
        ViewHolders.TitleHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_detailview, parentView, backToParent);
            holder = new ViewHolders.TitleHolder();
            holder.titleView = (TextView) row.findViewById(ResourceIds.ViewIds.tvDetailTitle);
            holder.subtitleView = (TextView) row.findViewById(ResourceIds.ViewIds.tvDetailName);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.TitleHolder) row.getTag();
        }
        if (items != null && items.get(position) != null) {
            Dependency item = (Dependency) items.get(position);
            if (item.getName() != null && !"".equals(item.getName().trim()) && holder.titleView != null) {
                holder.titleView.setText(item.getName());
                holder.titleView.setContentDescription(item.getName());
            }
            if (item.getCode() != null && !"".equals(item.getCode().trim()) && holder.subtitleView != null) {
                holder.subtitleView.setText(item.getCode());
                holder.subtitleView.setContentDescription(item.getCode());
            }
        }
        return row;
    }

    /**
     * Shows a Reference's name and code. The name check does not trim, so a name made only of
     * spaces is still shown, while a code made only of spaces is skipped.
     */
    private View resumeDetailRow(int position, View row, ViewGroup parentView, boolean backToParent) {
        if (AppSettings.getInstance().isTrial()) {
            Log.d(logTag, "getResumeDetailRow --- START");
        }
        ViewHolders.SubtitleHolder holder;
        if (row == null) {
            row = inflater.inflate(ResourceIds.LayoutIds.ma_detailview, parentView, backToParent);
            holder = new ViewHolders.SubtitleHolder();
            holder.titleView = (TextView) row.findViewById(ResourceIds.ViewIds.tvDetailTitle);
            holder.detailView = (TextView) row.findViewById(ResourceIds.ViewIds.tvDetailName);
            row.setTag(holder);
        } else {
            holder = (ViewHolders.SubtitleHolder) row.getTag();
        }
        if (items != null && items.get(position) != null) {
            Reference item = (Reference) items.get(position);
            if (item.getName() != null && !"".equals(item.getName()) && holder.titleView != null) {
                holder.titleView.setText(item.getName());
                holder.titleView.setContentDescription(item.getName());
            }
            if (item.getCode() != null && !"".equals(item.getCode().trim()) && holder.detailView != null) {
                holder.detailView.setText(item.getCode());
                holder.detailView.setContentDescription(item.getCode());
            }
        }
        return row;
    }

    /**
     * Builds the applied summary from the prefix string, a space, and the method name. A null or
     * blank method falls back to "selected apply method", and a non-blank detail is appended after
     * " on " and a line break. For example, method "Email" with detail "site" gives the prefix
     * followed by " Email on", a new line, and "site".
     */
    public String describeApplied(String method, String detail) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(ResourceIds.StringIds.ma_applied_prefix) + " ");
        if (method != null && !"".equals(method.trim())) {
            sb.append(method);
        } else {
            sb.append("selected apply method");
        }
        if (detail != null && !"".equals(detail.trim())) {
            sb.append(" on \n");
            sb.append(detail);
        }
        return sb.toString();
    }

    public ArrayList<NamedItem> getItems() {
        return items;
    }

    /**
     * The list must not be null here, since size() is called without a check.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks the item against each form class in turn, and the first match wins. If one of
        // these classes extends another, its place in this chain decides its row. A null item, or
        // an item of any class not listed, gets TYPE_BLANK.
        return getItem(position) != null && getItem(position) instanceof Title ?
                TYPE_HEADER : getItem(position) != null && getItem(position) instanceof Config ?
                TYPE_APPLY_METHOD : getItem(position) != null && getItem(position) instanceof Header ?
                TYPE_RESUME_EDIT : getItem(position) != null && getItem(position) instanceof Label ?
                TYPE_SUBHEADER : getItem(position) != null && getItem(position) instanceof Dependency ?
                TYPE_DETAIL : getItem(position) != null && getItem(position) instanceof Reference ?
                TYPE_RESUME_DETAIL : getItem(position) != null && getItem(position) instanceof Measure ?
                TYPE_RESUME_ACTION : getItem(position) != null && getItem(position) instanceof Section ?
                TYPE_EDIT : getItem(position) != null && getItem(position) instanceof Answer ?
                TYPE_ACTION : getItem(position) != null && getItem(position) instanceof Question ?
                TYPE_YNMB_QUESTION : getItem(position) != null && getItem(position) instanceof RequiredQuestion ?
                TYPE_RADIO_QUESTION : getItem(position) != null && getItem(position) instanceof QuestionItem ?
                TYPE_ENTRY_QUESTION : getItem(position) != null && getItem(position) instanceof Selection ?
                TYPE_CHECKBOX_QUESTION : getItem(position) != null && getItem(position) instanceof Footer ?
                TYPE_SUBMIT : getItem(position) != null && getItem(position) instanceof Note ?
                TYPE_TITLE_EDIT : TYPE_BLANK;
    }

    @Override
    public View getView(int position, View row, ViewGroup parentView) {
        // Sends each view type to its builder, passing false so no row is attached to the parent
        // while inflating, since the list view attaches rows itself. TYPE_SUBHEADER shares
        // headerRow with TYPE_HEADER, and TYPE_BLANK, plus any unmatched type, ends in blankRow.
        return getItemViewType(position) == TYPE_HEADER ?
                headerRow(position, row, parentView, false) : getItemViewType(position) == TYPE_APPLY_METHOD ?
                applyMethodRow(position, row, parentView, false) : getItemViewType(position) == TYPE_DETAIL ?
                coverLetterDetailRow(position, row, parentView, false) : getItemViewType(position) == TYPE_RESUME_DETAIL ?
                resumeDetailRow(position, row, parentView, false) : getItemViewType(position) == TYPE_EDIT ?
                coverLetterEditRow(position, row, parentView, false) : getItemViewType(position) == TYPE_RESUME_EDIT ?
                resumeEditRow(position, row, parentView, false) : getItemViewType(position) == TYPE_RESUME_DETAIL ?
                resumeDetailRow(position, row, parentView, false) : getItemViewType(position) == TYPE_SUBHEADER ?
                headerRow(position, row, parentView, false) : getItemViewType(position) == TYPE_ACTION ?
                coverLetterActionRow(position, row, parentView, false) : getItemViewType(position) == TYPE_CHECKBOX_QUESTION ?
                checkboxQuestionRow(position, row, parentView, false) : getItemViewType(position) == TYPE_ENTRY_QUESTION ?
                entryQuestionRow(position, row, parentView, false) : getItemViewType(position) == TYPE_YNMB_QUESTION ?
                ynmbQuestionRow(position, row, parentView, false) : getItemViewType(position) == TYPE_RADIO_QUESTION ?
                radioQuestionRow(position, row, parentView, false) : getItemViewType(position) == TYPE_SUBMIT ?
                submitRow(position, row, parentView, false) : getItemViewType(position) == TYPE_TITLE_EDIT ?
                coverLetterTitleRow(position, row, parentView, false) : getItemViewType(position) == TYPE_RESUME_ACTION ?
                resumeActionRow(position, row, parentView, false) :
                blankRow(position, row, parentView, false);
    }

    @Override
    public int getViewTypeCount() {
        // Tells the list view how many recycling pools to keep, one per type, so a row is only
        // reused for an item of the same type.
        return viewTypeCount;
    }


}
