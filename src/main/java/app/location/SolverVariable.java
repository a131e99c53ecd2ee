/*
 * Holds one variable of a constraint solver: its type, id, value and the constraints that refer to
 * it, kept in a growable array without duplicates. Setting a value or clearing pushes the change
 * into each registered constraint and then empties the list. reset returns the object to an
 * unknown, unused state with no constraints.
 */
package app.location;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    static int idCounter = 1;
    public float value;
    public int id = -1;
    int rowIndex = -1;
    public int usageCount = 0;
    public boolean valueSet = false;
    public boolean inUse = false;
    float[] strengths = null;
    float[] weights = null;
    private Constraint[] constraints = null;
    private int constraintCount = 0;
    public int groupId = 0;
    private String name;
    Type type;

    public enum Type {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }

    public SolverVariable(Type type) {
        this.strengths = new float[9];
        this.weights = new float[9];
        this.constraints = new Constraint[16];
        this.type = type;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SolverVariable solverVariable = (SolverVariable) obj;
        // Orders variables by id. For example, ids 3 and 7 give -4, so 3 sorts first.
        return this.id - solverVariable.id;
    }

    public final void addConstraint(Constraint constraint) {
        // Compares by identity, so adding the same constraint twice changes nothing.
        for (int i = 0; i < this.constraintCount; i++) {
            if (this.constraints[i] == constraint) {
                return;
            }
        }
        Constraint[] constraintArr = this.constraints;
        int length = constraintArr.length;
        int i2 = this.constraintCount;
        // When the array is full it doubles. For example, the 17th constraint grows capacity from
        // 16 to 32.
        if (length <= i2) {
            this.constraints = (Constraint[]) Arrays.copyOf(constraintArr, constraintArr.length << 1);
        }
        Constraint[] constraintArr2 = this.constraints;
        int i3 = this.constraintCount;
        constraintArr2[i3] = constraint;
        this.constraintCount = i3 + 1;
    }

    public final void removeConstraint(Constraint constraint) {
        int i = this.constraintCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.constraints[i2] == constraint) {
                // Shifts the later entries left by one to close the gap. Only the first match is
                // removed, and an absent constraint changes nothing.
                while (i2 < i - 1) {
                    Constraint[] constraintArr = this.constraints;
                    int i3 = i2 + 1;
                    constraintArr[i2] = constraintArr[i3];
                    i2 = i3;
                }
                this.constraintCount--;
                return;
            }
        }
    }

    public final void clearConstraints(Cache cache, Constraint constraint) {
        int i = this.constraintCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Each constraint is told to update from the given row before the whole list is
            // discarded.
            this.constraints[i2].updateFromRow(cache, constraint, false);
        }
        this.constraintCount = 0;
    }

    public final void setValue(Cache cache, float f) {
        this.value = f;
        this.valueSet = true;
        int i = this.constraintCount;
        // The row index becomes -1, every constraint is asked to take in this variable's new
        // value, and after that none are tracked.
        this.rowIndex = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.constraints[i2].updateFromVariable(cache, this, false);
        }
        this.constraintCount = 0;
    }

    public final void reset() {
        this.name = null;
        this.type = Type.UNKNOWN;
        this.usageCount = 0;
        this.id = -1;
        this.rowIndex = -1;
        this.value = 0.0f;
        this.valueSet = false;
        this.inUse = false;
        int i = this.constraintCount;
        for (int i2 = 0; i2 < i; i2++) {
            // Entries are set to null, not just counted out, so the array keeps no references to
            // old constraints.
            this.constraints[i2] = null;
        }
        this.constraintCount = 0;
        this.groupId = 0;
        Arrays.fill(this.weights, 0.0f);
    }

    /**
     * Prints the name if one is set, otherwise the numeric id.
     */
    public final String toString() {
        if (this.name != null) {
            return "" + this.name;
        }
        return "" + this.id;
    }
}
