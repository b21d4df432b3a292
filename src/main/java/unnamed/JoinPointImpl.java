/*
 * Serves the AspectJ join-point API for one intercepted call. The static part carries the kind,
 * signature and location, and the instance carries this, the target and the arguments. The closure
 * set through set$AroundClosure runs the intercepted body when advice calls proceed, with or
 * without new bindings; both forms return null when no closure was linked. Every string form comes
 * from the static part.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;

/**
 * A join point of one woven call: the advised object, the target and the arguments. The closure
 * that holds the original body is linked in by {@code linkClosureAndJoinPoint}, and proceed runs it.
 */
final class JoinPointImpl implements ProceedingJoinPoint {

    /** The static part of a join point: its kind, signature and source location. */
    static final class StaticPart implements JoinPoint.StaticPart {
        private final int id;
        private final String kind;
        private final Signature signature;
        private final org.aspectj.lang.reflect.SourceLocation sourceLocation;

        StaticPart(int id, String kind, Signature signature,
                   org.aspectj.lang.reflect.SourceLocation sourceLocation) {
            this.id = id;
            this.kind = kind;
            this.signature = signature;
            this.sourceLocation = sourceLocation;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getKind() {
            return kind;
        }

        @Override
        public Signature getSignature() {
            return signature;
        }

        @Override
        public org.aspectj.lang.reflect.SourceLocation getSourceLocation() {
            return sourceLocation;
        }

        @Override
        public String toShortString() {
            // Short and long forms differ only in the signature form used; both read as
            // kind(signature).
            return kind + "(" + signature.toShortString() + ")";
        }

        @Override
        public String toLongString() {
            return kind + "(" + signature.toLongString() + ")";
        }

        @Override
        public String toString() {
            return kind + "(" + signature + ")";
        }
    }

    private final JoinPoint.StaticPart staticPart;
    private final Object _this;
    private final Object target;
    private final Object[] args;
    /**
     * Not final: it is set after construction, and proceed returns null until it is.
     */
    private org.aspectj.runtime.internal.AroundClosure arc;

    JoinPointImpl(JoinPoint.StaticPart staticPart, Object _this, Object target, Object[] args) {
        this.staticPart = staticPart;
        this._this = _this;
        this.target = target;
        this.args = args;
    }

    @Override
    public Object getThis() {
        return _this;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public Object[] getArgs() {
        // Returns a copy, so advice cannot change the arguments held here; null arguments read as
        // an empty array.
        return args == null ? new Object[0] : args.clone();
    }

    @Override
    public JoinPoint.StaticPart getStaticPart() {
        return staticPart;
    }

    @Override
    public String getKind() {
        return staticPart.getKind();
    }

    @Override
    public Signature getSignature() {
        return staticPart.getSignature();
    }

    @Override
    public org.aspectj.lang.reflect.SourceLocation getSourceLocation() {
        return staticPart.getSourceLocation();
    }

    @Override
    public String toShortString() {
        return staticPart.toShortString();
    }

    @Override
    public String toLongString() {
        return staticPart.toLongString();
    }

    @Override
    public String toString() {
        return staticPart.toString();
    }

    @Override
    public void set$AroundClosure(org.aspectj.runtime.internal.AroundClosure arc) {
        this.arc = arc;
    }

    /** Runs the original body with the state the closure was built with. */
    @Override
    public Object proceed() throws Throwable {
        if (arc == null) {
            return null;
        }
        // Runs with the closure's own state, not with getArgs, so changes advice made to the copy
        // from getArgs have no effect.
        return arc.run(arc.getState());
    }

    /**
     * Runs the original body with new bindings. The closure's flags tell whether the bindings
     * start with this and/or the target; the rest replace the arguments in the state.
     */
    @Override
    public Object proceed(Object[] adviceBindings) throws Throwable {
        if (arc == null) {
            return null;
        }
        // Each flag takes one hex digit: this and target are the same object, a this exists,
        // advice binds this, a target exists, and advice binds target.
        int flags = arc.getFlags();
        boolean thisTargetTheSame = (flags & 0x010000) != 0;
        boolean hasThis = (flags & 0x001000) != 0;
        boolean bindsThis = (flags & 0x000100) != 0;
        boolean hasTarget = (flags & 0x000010) != 0;
        boolean bindsTarget = (flags & 0x000001) != 0;

        // Cloned so the closure's own array keeps its values for a later plain proceed.
        Object[] state = arc.getState().clone();
        int firstBinding = 0;
        // State holds this first, then the target only when it differs from this, then the
        // arguments; with both present and distinct, the arguments start at slot 2.
        int firstStateArg = (hasThis ? 1 : 0) + (hasTarget && !thisTargetTheSame ? 1 : 0);
        if (hasThis && bindsThis) {
            firstBinding = 1;
            state[0] = adviceBindings[0];
        }
        if (hasTarget && bindsTarget) {
            // With a single shared object both bindings write state[0], and the target binding is
            // written last, so it wins. For example, binding both gives bindings [x, y, a0] with
            // firstBinding 2, firstStateArg 1 and state [y, a0, ...].
            if (thisTargetTheSame) {
                firstBinding = 1 + (bindsThis ? 1 : 0);
                state[0] = adviceBindings[bindsThis ? 1 : 0];
            } else {
                firstBinding = (hasThis ? 1 : 0) + 1;
                state[hasThis ? 1 : 0] = adviceBindings[hasThis ? 1 : 0];
            }
        }
        // Remaining bindings overwrite arguments in order. For example, flags 0x001111 give
        // firstBinding 2 and firstStateArg 2, so bindings [t, g, a0] yield state [t, g, a0, ...].
        // More bindings than the state has slots throws ArrayIndexOutOfBoundsException.
        for (int i = firstBinding; i < adviceBindings.length; i++) {
            state[firstStateArg + (i - firstBinding)] = adviceBindings[i];
        }
        return arc.run(state);
    }
}
