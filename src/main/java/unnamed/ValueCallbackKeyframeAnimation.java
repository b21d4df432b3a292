/*
 * Animation whose value comes entirely from a value callback rather than from keyframes. It is
 * built with an empty keyframe list and stores progress as given. Each getValue asks the callback
 * to interpolate from fixedValue to fixedValue at the current progress.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    /** 保存一个不变的值（如果提供） */
    private final A fixedValue;

    public ValueCallbackKeyframeAnimation(AnimatedValueHolder<A> valueCallback) {
        this(valueCallback, null);
    }

    /**
     * 当动画值变化时被调用
     * 当这个动画使用了外部回调时才会执行
     */
    @Override
    public void onValueChanged() {
        // Skips change notification when no callback is set.
        if (valueCallback != null) {
            super.onValueChanged();
        }
    }
    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
    /**
     * 获取当前值
     * 通过回调的插值方法计算
     */
    @Override
    A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public A getValue() {
        // Passes 0 for both frame numbers and the current progress for all three progress
        // arguments. fixedValue may be null here.
        return valueCallback.interpolate(0,0,fixedValue,fixedValue,getCurrentProgress(),getCurrentProgress(),getCurrentProgress());
    }

    /**
     * 构造方法
     * @param valueCallback 自定义值计算器
     * @param fixedValue 可选的固定值
     */
    public ValueCallbackKeyframeAnimation(AnimatedValueHolder<A> valueCallback, @Nullable A fixedValue) {
        super(Collections.emptyList()); // 空关键帧列表
        setValueCallback(valueCallback); // 设置值回调
        this.fixedValue = fixedValue; // 保存固定值
    }

    @Override
    float getEndProgress() {
        return 1f;
    }
}
