/*
 * Keeps the problem-feedback screen's views in step with a ProblemFeedbackViewModel through one
 * shared bit set, mDirtyFlags. Bits 0x1–0x40 belong to the seven observable fields that
 * executeBindings registers under ids 0–6, bit 0x80 to the view model itself and bit 0x100 to a
 * full refresh. setViewModel, invalidateAll and onFieldChange only set bits and ask for a rebind.
 * executeBindings later takes the bits, re-reads only the flagged fields and writes text, colors
 * and commands into the views. The edit text is two-way: its watcher writes typed text back into
 * viewModel.inputText, and that change then sets bit 0x2 through the registration.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityProblemFeedbackBindingImpl extends ActivityProblemFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 7, 8 and 9 in the array
        // that mapBindings fills, so the constructor can cast them by index; the other views are
        // found from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complaint_cs_bar, 7);
        sViewsWithIds.put(R.id.rc_identity, 8);
        sViewsWithIds.put(R.id.problem_feedback_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Two-way bound to viewModel.inputText: executeBindings pushes the field into it, and
     * mboundView4androidTextAttrChanged pulls typed text back.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Shows the input counter, built in executeBindings as the text length followed by "/300".
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives the view model's commit command in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text changes, reads its current string and stores it in
        // viewModel.inputText. If either the view model or its inputText is null, the typed text
        // is dropped and nothing else is updated.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.set((java.lang.String) callbackArg_0)
            //         is viewModel.inputText.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            com.evsatro.other.ui.activity.feedback.ProblemFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputTextJavaLangObjectNull = (viewModel.inputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // Setting the field notifies the listener registered under id 1, which sets
                    // bit 0x2, so the next pass refreshes the counter in mboundView5 to match what
                    // was typed.
                    viewModel.inputText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array: slots 0–6 are the tagged
     * views, and slots 7–9 are the id-only views from sViewsWithIds.
     */
    public ActivityProblemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProblemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves one listener slot for each id 0–6 that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clearing the tags that mapBindings used to find the views returns each view's tag to the
        // app.
        this.businessTypeTv.setTag(null);
        this.linkedGamesTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.questionTypeTv.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the view model's values as soon as one
        // is set and the binding executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x100 is enough, because every mask tested in
                // executeBindings includes 0x100, so this one bit refreshes every view and also
                // attaches the text watcher.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by a setter or field change has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            return false
                || mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted, and returning false for any other id tells the caller
            // that the layout has no such variable. A value of the wrong type fails at the cast.
            if (BR.viewModel == variableId) {
                setViewModel((com.evsatro.other.ui.activity.feedback.ProblemFeedbackViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.other.ui.activity.feedback.ProblemFeedbackViewModel ViewModel) {
        // There is no equality check, so passing the same view model again still flags 0x80 and
        // re-reads every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask (0x181 through 0x1c0), so a new view model
            // causes all seven fields and all four commands to be re-read and re-registered. It
            // does not re-attach the watcher, which depends on 0x100 alone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so 0 is
        // gameColor, 1 is inputText and so on up to 6 for game. Any other id returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBusinessType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackTypeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBusinessTypeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFeedbackType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The change counts only when fieldId is BR._all, which is how the whole-field notification of
     * an ObservableField arrives. Returning true makes the base class schedule a rebind. The six
     * handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
     */
    private boolean onChangeViewModelGameColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGameColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessType(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackTypeColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFeedbackTypeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessTypeColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBusinessTypeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackType(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGame(androidx.databinding.ObservableField<java.lang.String> ViewModelGame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means that a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or a field is null: null text,
        // and color 0 from safeUnbox(null). For example, no view model yields a counter of
        // "0/300".
        java.lang.Integer viewModelFeedbackTypeColorGet = null;
        java.lang.String viewModelBusinessTypeGet = null;
        java.lang.String viewModelGameGet = null;
        java.lang.String viewModelInputTextLengthStr300 = null;
        com.evsatro.other.ui.activity.feedback.ProblemFeedbackViewModel viewModel = mViewModel;
        int viewModelBusinessTypeColorInt0 = 0;
        java.lang.Integer viewModelGameColorGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectBusinessType = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectFeedbackType = null;
        java.lang.String viewModelInputTextGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectGame = null;
        int viewModelGameColorInt0 = 0;
        java.lang.Integer viewModelBusinessTypeColorGet = null;
        int viewModelFeedbackTypeColorInt0 = 0;
        java.lang.String viewModelFeedbackTypeGet = null;

        // 0x1ff covers all nine bits, so a pass with nothing flagged skips every read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is gameColor, view model or full refresh. Calling updateRegistration with a
            // null field, as happens when the view model is null, drops any earlier listener on id
            // 0. A non-null field moves the listener to the current object.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.gameColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelGameColor = null;
                if (viewModel != null) {

                        viewModelGameColor = viewModel.gameColor;
                }
                updateRegistration(0, viewModelGameColor);


                if (viewModelGameColor != null) {
                    // read viewModel.gameColor.get()
                    viewModelGameColorGet = viewModelGameColor.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gameColor.get())
                    viewModelGameColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGameColorGet);
            }



            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.inputText
                    androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {

                        viewModelInputText = viewModel.inputText;
                }
                updateRegistration(1, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.get()
                    viewModelInputTextGet = viewModelInputText.get();
                }




                    // A null text counts as length 0. For example, "hello" gives "5/300" and an
                    // empty field gives "0/300".
                    int viewModelInputTextLength = 0;
                    if (viewModelInputTextGet != null) {
                    // read (viewModel.inputText.get()).length()
                    viewModelInputTextLength = viewModelInputTextGet.length();
                }
                viewModelInputTextLengthStr300 = (viewModelInputTextLength) + ("/300");
            }
            // The four commands are plain fields, not observables, so they are never registered.
            // They are re-read only when the view model changes or on a full refresh (mask 0x180),
            // and a command replaced later on the same view model is not picked up.
            if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {


                        viewModelSelectBusinessType = viewModel.selectBusinessType;


                        viewModelSelectGame = viewModel.selectGame;


                        viewModelCommit = viewModel.commit;


                        viewModelSelectFeedbackType = viewModel.selectFeedbackType;
                }
            }
            // The business type, feedback type color, business type color, feedback type and game
            // blocks repeat the pattern with their own bit plus 0x180: register under ids 2–6,
            // then read the current value if the field exists.
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.businessType
                    androidx.databinding.ObservableField<java.lang.String> viewModelBusinessType = null;
                if (viewModel != null) {

                        viewModelBusinessType = viewModel.businessType;
                }
                updateRegistration(2, viewModelBusinessType);


                if (viewModelBusinessType != null) {
                    // read viewModel.businessType.get()
                    viewModelBusinessTypeGet = viewModelBusinessType.get();
                }
            }
            // The color is unboxed with safeUnbox, so a null Integer becomes 0 rather than
            // throwing.
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.feedbackTypeColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelFeedbackTypeColor = null;
                if (viewModel != null) {

                        viewModelFeedbackTypeColor = viewModel.feedbackTypeColor;
                }
                updateRegistration(3, viewModelFeedbackTypeColor);


                if (viewModelFeedbackTypeColor != null) {
                    // read viewModel.feedbackTypeColor.get()
                    viewModelFeedbackTypeColorGet = viewModelFeedbackTypeColor.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedbackTypeColor.get())
                    viewModelFeedbackTypeColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackTypeColorGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.businessTypeColor
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelBusinessTypeColor = null;
                if (viewModel != null) {

                        viewModelBusinessTypeColor = viewModel.businessTypeColor;
                }
                updateRegistration(4, viewModelBusinessTypeColor);


                if (viewModelBusinessTypeColor != null) {
                    // read viewModel.businessTypeColor.get()
                    viewModelBusinessTypeColorGet = viewModelBusinessTypeColor.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.businessTypeColor.get())
                    viewModelBusinessTypeColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusinessTypeColorGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.feedbackType
                    androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackType = null;
                if (viewModel != null) {

                        viewModelFeedbackType = viewModel.feedbackType;
                }
                updateRegistration(5, viewModelFeedbackType);


                if (viewModelFeedbackType != null) {
                    // read viewModel.feedbackType.get()
                    viewModelFeedbackTypeGet = viewModelFeedbackType.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.game
                    androidx.databinding.ObservableField<java.lang.String> viewModelGame = null;
                if (viewModel != null) {

                        viewModelGame = viewModel.game;
                }
                updateRegistration(6, viewModelGame);


                if (viewModelGame != null) {
                    // read viewModel.game.get()
                    viewModelGameGet = viewModelGame.get();
                }
            }
        }

        // The write phase tests the same masks as the read phase, so a view is written only when
        // its source was read in this pass and the local holds a fresh value.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessTypeTv, viewModelBusinessTypeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.businessTypeTv.setTextColor(viewModelBusinessTypeColorInt0);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Each command goes to ViewAdapter.onClickCommand with false, including the commit
            // command on mboundView6.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.businessTypeTv, viewModelSelectBusinessType, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.linkedGamesTv, viewModelSelectGame, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCommit, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.questionTypeTv, viewModelSelectFeedbackType, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkedGamesTv, viewModelGameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.linkedGamesTv.setTextColor(viewModelGameColorInt0);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Text and counter are written together, so the counter always reflects the same
            // string that was put into the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInputTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInputTextLengthStr300);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Gated on 0x100 alone, so the watcher that feeds mboundView4androidTextAttrChanged is
            // attached on a full refresh, such as the one the constructor triggers, and not when
            // only the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTypeTv, viewModelFeedbackTypeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Both feedback-type bindings target questionTypeTv: the text comes from bit 0x20 and
            // the color from bit 0x8.
            this.questionTypeTv.setTextColor(viewModelFeedbackTypeColorInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameColor
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): viewModel.businessType
        flag 3 (0x8L): viewModel.feedbackTypeColor
        flag 4 (0x10L): viewModel.businessTypeColor
        flag 5 (0x20L): viewModel.feedbackType
        flag 6 (0x40L): viewModel.game
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
