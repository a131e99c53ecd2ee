package app.location;

public abstract class ArityLambda extends ContinuationBase implements ArityFunction<Object> {
    private final int arity;

    public ArityLambda(Completion<Object> completion) {
        super(completion);
        // Fixed at 2 for every instance, whatever the subclass.
        this.arity = 2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Without a completion the lambda is shown in its own rendered form.
        return this.getCompletion() != null ? super.toString() : LambdaRenderer.renderLambdaToString((ArityFunction)this);
    }
}
