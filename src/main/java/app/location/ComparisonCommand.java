/*
 * Evaluates the eight comparison operators on exactly two arguments and returns Value.TRUE or
 * Value.FALSE. Both arguments are evaluated in the scope first. The greater-than forms reuse the
 * less-than helpers with swapped operands, and the not-equal forms negate the equality results.
 * Loose equality coerces operand types step by step until they match, while identity comparison
 * defers to EvaluationUtils.strictEquals.
 */
package app.location;

import java.util.List;

public final class ComparisonCommand extends Command2 {
    public ComparisonCommand() {
        this.operators.add(Operator.EQUALS);
        this.operators.add(Operator.GREATER_THAN);
        this.operators.add(Operator.GREATER_THAN_EQUALS);
        this.operators.add(Operator.IDENTITY_EQUALS);
        this.operators.add(Operator.IDENTITY_NOT_EQUALS);
        this.operators.add(Operator.LESS_THAN);
        this.operators.add(Operator.LESS_THAN_EQUALS);
        this.operators.add(Operator.NOT_EQUALS);
    }

    @Override
    public final Value execute(String str, ExecutionScope accessControl, List<Value> list) {
        boolean result;
        EvaluationUtils.checkArgumentCount(EvaluationUtils.toOperator(str), 2, list);
        // The left argument is evaluated before the right, so any effects of evaluating them
        // happen in that order.
        Value left = accessControl.evaluate(list.get(0));
        Value right = accessControl.evaluate(list.get(1));
        switch (EvaluationUtils.toOperator(str)) {
            case LESS_THAN:
                result = lessThan(left, right);
                break;
            case LESS_THAN_EQUALS:
                result = lessThanOrEqual(left, right);
                break;
            // a > b is computed as b < a, so both forms share the NaN and zero rules in lessThan.
            case GREATER_THAN:
                result = lessThan(right, left);
                break;
            case GREATER_THAN_EQUALS:
                result = lessThanOrEqual(right, left);
                break;
            case EQUALS:
                result = looselyEquals(left, right);
                break;
            case NOT_EQUALS:
                result = !looselyEquals(left, right);
                break;
            case IDENTITY_EQUALS:
                result = EvaluationUtils.strictEquals(left, right);
                break;
            case IDENTITY_NOT_EQUALS:
                result = !EvaluationUtils.strictEquals(left, right);
                break;
            default:
                return super.notImplemented(str);
        }
        return result ? Value.TRUE : Value.FALSE;
    }

    /**
     * Each pass converts one side until both have the same class, then compares by that class. Any
     * mix of undefined and null is equal. A string meeting a number becomes a number, a boolean in
     * a mixed pair becomes a number, and a PropertyHolder meeting a string or number becomes a
     * string. Any other mix is unequal. For a string on the left and true on the right, the first
     * pass makes true a NumberValue, the second makes the string a NumberValue, and the doubles
     * are then compared.
     */
    private static boolean looselyEquals(Value left, Value right) {
        Value leftPrim = left;
        Value rightPrim = right;
        while (!leftPrim.getClass().equals(rightPrim.getClass())) {
            if ((leftPrim instanceof UndefinedValue || (leftPrim instanceof NullValue)) && ((rightPrim instanceof UndefinedValue) || (rightPrim instanceof NullValue))) {
                return true;
            }
            boolean isLeftString = leftPrim instanceof StringValue;
            boolean isLeftNumber = leftPrim instanceof NumberValue;
            if (isLeftNumber && (rightPrim instanceof StringValue)) {
                rightPrim = new NumberValue(rightPrim.toNumber());
            } else if (isLeftString && (rightPrim instanceof NumberValue)) {
                leftPrim = new NumberValue(leftPrim.toNumber());
            } else if (leftPrim instanceof BooleanValue) {
                leftPrim = new NumberValue(leftPrim.toNumber());
            } else if (rightPrim instanceof BooleanValue) {
                rightPrim = new NumberValue(rightPrim.toNumber());
            } else if ((isLeftString || isLeftNumber) && (rightPrim instanceof PropertyHolder)) {
                rightPrim = new StringValue(rightPrim.asString());
            } else if (!(leftPrim instanceof PropertyHolder)) {
                return false;
            } else {
                if (!(rightPrim instanceof StringValue) && !(rightPrim instanceof NumberValue)) {
                    return false;
                }
                leftPrim = new StringValue(leftPrim.asString());
            }
        }
        if ((leftPrim instanceof UndefinedValue) || (leftPrim instanceof NullValue)) {
            return true;
        }
        // NaN is never equal, not even to itself, while -0.0 and 0.0 are equal under double ==.
        if (leftPrim instanceof NumberValue) {
            return !Double.isNaN(leftPrim.toNumber().doubleValue()) && !Double.isNaN(rightPrim.toNumber().doubleValue()) && leftPrim.toNumber().doubleValue() == rightPrim.toNumber().doubleValue();
        }
        if (leftPrim instanceof StringValue) {
            return leftPrim.asString().equals(rightPrim.asString());
        }
        if (leftPrim instanceof BooleanValue) {
            return leftPrim.toBoolean().equals(rightPrim.toBoolean());
        }
        // Same-class values not handled above are equal only when they are the same instance.
        return leftPrim == rightPrim;
    }

    /**
     * PropertyHolder operands become strings first. Two strings compare by String.compareTo, which
     * uses UTF-16 code unit order, so "B" < "a" is true. Any other pair is compared as numbers.
     */
    private static boolean lessThan(Value left, Value right) {
        Value leftPrim = left;
        Value rightPrim = right;
        if (leftPrim instanceof PropertyHolder) {
            leftPrim = new StringValue(leftPrim.asString());
        }
        if (rightPrim instanceof PropertyHolder) {
            rightPrim = new StringValue(rightPrim.asString());
        }
        if ((leftPrim instanceof StringValue) && (rightPrim instanceof StringValue)) {
            return leftPrim.asString().compareTo(rightPrim.asString()) < 0;
        }
        double leftNum = leftPrim.toNumber();
        double rightNum = rightPrim.toNumber();
        // NaN on either side gives false. The zero guard covers signed zeros: Double.compare(-0.0,
        // 0.0) is negative, so without the guard -0.0 < 0.0 would be true.
        if (Double.isNaN(leftNum) || Double.isNaN(rightNum) || (leftNum == 0.0d && rightNum == 0.0d)) {
            return false;
        }
        return Double.compare(leftNum, rightNum) < 0;
    }

    private static boolean lessThanOrEqual(Value left, Value right) {
        Value leftPrim = left;
        Value rightPrim = right;
        if (leftPrim instanceof PropertyHolder) {
            leftPrim = new StringValue(leftPrim.asString());
        }
        if (rightPrim instanceof PropertyHolder) {
            rightPrim = new StringValue(rightPrim.asString());
        }
        // a <= b is taken as !(b < a), but only when both are strings or neither number is NaN;
        // otherwise the result is false. For undefined <= 1, toNumber gives NaN, so the result is
        // false, whereas !lessThan(1, undefined) alone would give true.
        return ((leftPrim instanceof StringValue) && (rightPrim instanceof StringValue)) || (!Double.isNaN(leftPrim.toNumber().doubleValue()) && !Double.isNaN(rightPrim.toNumber().doubleValue())) ? !lessThan(rightPrim, leftPrim) : false;
    }
}
