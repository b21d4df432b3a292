/*
 * Holds an on/off flag that may be unset, or a string option value.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 选项开关，或者选项值
 */
public class OptionState {

    //开关类型的值
    public Boolean flag;

    //選項類型的值
    public String value;

    public boolean getFlag() {
        // An unset flag reads as false; hasFlag tells unset apart from false.
        if (flag != null) return flag;
        return false;
    }

    public boolean hasFlag() {
        return (flag != null);
    }

    public boolean valueEquals(String obj) {
        // A null or empty argument is never equal, even when value is null too.
        if (TextUtils.isEmpty(obj)) return false;
        return TextUtils.equals(value, obj);
    }

    public void setFlag(boolean b) {
        this.flag = b;
    }

    public void setValue(String s) {
        this.value = s;
    }
}
