/*
 * Concrete binding for chat_lucky_text_left_view that shows a bean's message, a lucky-text line
 * parsed as HTML, and a name that falls back to "佚名". Views are located once by mapBindings into
 * five slots. setBean and invalidateAll set dirty bits and request a rebind. executeBindings
 * clears those bits under the lock and, when the bean bit 0x1 or the full-update bit 0x2 is set,
 * reads msg, zj_sq and name once and writes all three text views together.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class ChatLuckyTextLeftViewBindingImpl extends ChatLuckyTextLeftViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the avatar, slot 4, is found by id; slots 1 to 3 (tvName, tvMsg, tvLuckyText) carry
     * expressions and are found through tags, together with the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLuckyTextLeftViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatLuckyTextLeftViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: tvMsg is slot 2,
        // tvLuckyText slot 3 and tvName slot 1.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        this.tvLuckyText.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-update bit; it lies inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.garrilix.common.bean.walk.HongBaoMessage3Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.garrilix.common.bean.walk.HongBaoMessage3Bean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setBean that arrives mid-pass set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanZj_sq = null;
        android.text.Spanned beanZj_sq1 = null;
        boolean beanNameIsEmpty = false;
        java.lang.String beanName = null;
        java.lang.String beanMsg = null;
        com.garrilix.common.bean.walk.HongBaoMessage3Bean bean = mBean;
        java.lang.String javaLangStringBeanZj_sq = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every field stays null, so concatenation gives "手气最佳：null".
                // Html.fromHtml in COMPACT mode turns markup inside zj_sq into styling; for
                // example, zj_sq "<b>8.88</b>" shows 8.88 in bold after the label.
                if (bean != null) {
                    // read bean.zj_sq
                    beanZj_sq = bean.getZj_sq();
                    // read bean.msg
                    beanMsg = bean.getMsg();
                    // read bean.name
                    beanName = bean.getName();
                }


                // read 手气最佳：
                javaLangStringBeanZj_sq = "手气最佳：" + beanZj_sq;
                // read 手气最佳：
                beanZj_sq1 = android.text.Html.fromHtml(javaLangStringBeanZj_sq, android.text.Html.FROM_HTML_MODE_COMPACT);


                // read TextUtils.isEmpty(bean.name)
                beanNameIsEmpty = android.text.TextUtils.isEmpty(beanName);
            // Bits 0x4 and 0x8 only record the branch taken; only the name gets a fallback ("佚名"
            // when null or empty), while msg and zj_sq are used as read.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(bean.name) ? "佚名" : bean.name
                beanName = beanNameIsEmpty ? "佚名" : beanName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvMsg gets the raw msg, tvLuckyText the parsed Spanned and tvName the name or its
            // fallback, all in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, beanMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuckyText, beanZj_sq1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
