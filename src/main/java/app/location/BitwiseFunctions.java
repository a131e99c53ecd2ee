/*
 * Implements the bitwise operators for script numbers on top of Command2. The constructor
 * registers the seven operators in supportedOperators. execute maps the name to an Operator with
 * NumberOps.operatorOf and switches on it. Each case checks the argument count, evaluates every
 * argument through the environment, converts the number with NumberOps.toInt32 or toUint32, and
 * widens the Java result back to a double in a new NumberValue. Names that map to no handled
 * operator go to super.unsupported.
 */
package app.location;

import java.util.List;

public final class BitwiseFunctions extends Command2 {
    public BitwiseFunctions() {
        this.supportedOperators.add(Operator.BITWISE_AND);
        this.supportedOperators.add(Operator.BITWISE_LEFT_SHIFT);
        this.supportedOperators.add(Operator.BITWISE_NOT);
        this.supportedOperators.add(Operator.BITWISE_OR);
        this.supportedOperators.add(Operator.BITWISE_RIGHT_SHIFT);
        this.supportedOperators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
        this.supportedOperators.add(Operator.BITWISE_XOR);
    }

    // Shift counts are masked to the low five bits.
    @Override
    public final Value execute(String name, Environment environment, List<Value> arguments) {
        switch(NumberOps.operatorOf(name)) {
            // The default label sits first, but switch order has no effect: any operator without
            // its own case reaches unsupported.
            default:
                return super.unsupported(name);
            case BITWISE_AND:
                NumberOps.checkArgumentCount(Operator.BITWISE_AND, 2, arguments);
                // Operands are evaluated and converted left to right before combining. For
                // example, 6 and 3 give 6 & 3 = 2.0.
                return new NumberValue((double)(NumberOps.toInt32(environment.evaluate(arguments.get(0)).toNumber()) & NumberOps.toInt32(environment.evaluate(arguments.get(1)).toNumber())));
            case BITWISE_OR:
                NumberOps.checkArgumentCount(Operator.BITWISE_OR, 2, arguments);
                return new NumberValue((double)(NumberOps.toInt32(environment.evaluate(arguments.get(0)).toNumber()) | NumberOps.toInt32(environment.evaluate(arguments.get(1)).toNumber())));
            case BITWISE_LEFT_SHIFT:
                NumberOps.checkArgumentCount(Operator.BITWISE_LEFT_SHIFT, 2, arguments);
                // The count goes through toUint32 and is masked with 31L before narrowing to int.
                // So a count of 33 shifts by 1, and 1 shifted by 33 yields 2.0.
                return new NumberValue((double)(NumberOps.toInt32(environment.evaluate(arguments.get(0)).toNumber()) << (int)(NumberOps.toUint32(environment.evaluate(arguments.get(1)).toNumber()) & 31L)));
            case BITWISE_RIGHT_SHIFT:
                NumberOps.checkArgumentCount(Operator.BITWISE_RIGHT_SHIFT, 2, arguments);
                return new NumberValue((double)(NumberOps.toInt32(environment.evaluate(arguments.get(0)).toNumber()) >> (int)(NumberOps.toUint32(environment.evaluate(arguments.get(1)).toNumber()) & 31L)));
            case BITWISE_UNSIGNED_RIGHT_SHIFT:
                NumberOps.checkArgumentCount(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, arguments);
                // Unlike the other shifts, the left operand here is converted with toUint32 rather
                // than toInt32.
                return new NumberValue((double)(NumberOps.toUint32(environment.evaluate(arguments.get(0)).toNumber()) >>> (int)(NumberOps.toUint32(environment.evaluate(arguments.get(1)).toNumber()) & 31L)));
            case BITWISE_XOR:
                NumberOps.checkArgumentCount(Operator.BITWISE_XOR, 2, arguments);
                return new NumberValue((double)(NumberOps.toInt32(environment.evaluate(arguments.get(0)).toNumber()) ^ NumberOps.toInt32(environment.evaluate(arguments.get(1)).toNumber())));
            case BITWISE_NOT:
                NumberOps.checkArgumentCount(Operator.BITWISE_NOT, 1, arguments);
                // This is the only unary case, so it requires exactly one argument. Java's ~ on an
                // int gives -(x+1), so 5 yields -6.0.
                return new NumberValue((double)(~NumberOps.toInt32(environment.evaluate(arguments.get(0)).toNumber())));
        }
    }
}
