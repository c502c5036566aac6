/*
 * Keeps a goal row as a list of variables, each carrying nine strength values that are compared
 * from index 8 down to 0. pickNextVariable scans the list for the unmasked variable whose
 * strengths compare lowest. updateFromRow substitutes a source row by scaling its pivot's
 * strengths into each of that row's variables, dropping any whose strengths all fall to zero. One
 * shared Cursor2 is pointed at each variable in turn, so its variable field changes during every
 * scan and toString call. The constructor sets neither nodes nor cursor, so both must be assigned
 * before these methods run.
 */
package unnamed;

import java.util.Arrays;

public final class PivotSolver extends Row {
    /**
     * Live variables occupy nodes[0..size); slots past size can still hold old references after
     * removals.
     */
    public Variable[] nodes;
    public int size;
    public Cursor2 cursor;

    public PivotSolver(ConfigHolder3 holder3) {
        super(holder3);
    }

    /**
     * Gives a view of one variable at a time; the row repoints its variable field instead of
     * creating new cursors.
     */
    public final class Cursor2 {
        public Variable variable;

        @Override
        public final String toString() {
            Variable var = this.variable;
            String result = "[ ";
            if (var != null) {
                // Appends all nine strengths in index order, from 0 to 8.
                for (int i = 0; i < 9; ++i) {
                    result = StringBuilderHelper.of(result).append(this.variable.strengths[i]).append(" ").toString();
                }
            }
            return StringUtils4.concat(result, "] ").append(this.variable).toString();
        }
    }

    @Override
    public final Variable pickNextVariable(boolean[] mask) {
        int bestIndex = -1;
        int i;
        for (i = 0; i < this.size; i++) {
            Variable candidate = this.nodes[i];
            // Skip variables marked in the mask
            if (mask[candidate.id]) continue;
            Cursor2 cursor = this.cursor;
            cursor.variable = candidate;
            // Until a best is found, a candidate qualifies only if its highest-index nonzero
            // strength is negative. For example, strengths[8] = 0 with strengths[7] = -3
            // qualifies, while strengths[8] = 2 does not, and neither does an all-zero variable.
            if (bestIndex == -1) {
                for (int k = 8; k >= 0; k--) {
                    float value = this.cursor.variable.strengths[k];
                    if (value > 0.0f) {
                        break;
                    }
                    if (value < 0.0f) {
                        bestIndex = i;
                        break;
                    }
                }
            } else {
                Variable best = this.nodes[bestIndex];
                int k = 8;
                // The first differing index from 8 downward decides, and the candidate replaces
                // the best only if its value there is smaller. With best strengths[8] = -1 and
                // candidate strengths[8] = -2, the candidate wins, and equal vectors keep the
                // earlier one.
                while (k >= 0) {
                    float bestVal = best.strengths[k];
                    float candVal = this.cursor.variable.strengths[k];
                    if (candVal == bestVal) {
                        k--;
                        continue;
                    }
                    if (candVal < bestVal) {
                        bestIndex = i;
                    }
                    break;
                }
            }
        }
        // null means no unmasked variable had a negative leading strength.
        return bestIndex == -1 ? null : this.nodes[bestIndex];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(SolverSystem dst, Row src, boolean remove) {
        int j;
        Variable pivot = src.variable;
        // A source row without a pivot variable leaves this row unchanged.
        if (pivot == null) {
            return;
        }
        float[] pivotStrengths = pivot.strengths;
        Row.Entries entries = src.entries;
        int varCap = entries.size();
        for (j = 0; j < varCap; j++) {
            Variable var = entries.getVariable(j);
            float value = entries.getValue(j);
            Cursor2 cursor21 = this.cursor;
            cursor21.variable = var;
            // A variable not yet in the goal gets the pivot's strengths multiplied by its
            // coefficient, with products under 1e-4 in magnitude set to zero, and is then
            // appended. For example, 0.5 × 0.0001 = 0.00005 becomes 0.
            if (!var.inGoal) {
                for (int k = 0; k < 9; k++) {
                    float strength = pivotStrengths[k];
                    if (strength != 0.0f) {
                        float scaled = strength * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        this.cursor.variable.strengths[k] = scaled;
                        continue;
                    }
                    this.cursor.variable.strengths[k] = 0.0f;
                }
                this.addVariable(var);
            } else {
                // A variable already in the goal adds the scaled strengths to its own, and each
                // sum under 1e-4 in magnitude is snapped to zero. The variable is removed only
                // when all nine sums end up zero.
                boolean allZero = true;
                for (int k = 0; k < 9; k++) {
                    float[] strengths = this.cursor.variable.strengths;
                    float currentValue = strengths[k];
                    strengths[k] = currentValue + pivotStrengths[k] * value;
                    if (!(Math.abs(this.cursor.variable.strengths[k]) < 1.0E-4f)) {
                        allZero = false;
                        continue;
                    }
                    this.cursor.variable.strengths[k] = 0.0f;
                }
                if (allZero) {
                    this.removeVariable(this.cursor.variable);
                }
            }
            // The goal constant grows by the source constant times each entry's coefficient.
            this.constant += src.constant * value;
        }
        // The pivot is dropped once every entry is processed; removeVariable does nothing if it is
        // not in the list.
        this.removeVariable(pivot);
    }

    public final void addVariable(Variable variable) {
        // Capacity doubles when the array is full; for example, 8 slots become 16 when the ninth
        // variable arrives.
        if (this.size + 1 > this.nodes.length) {
            Variable[] newNodes = Arrays.copyOf(this.nodes, this.nodes.length * 2);
            this.nodes = newNodes;
            Variable[] unusedCopy = Arrays.copyOf(newNodes, newNodes.length * 2);
        }
        this.nodes[this.size] = variable;
        ++this.size;
        if (this.size > 1) {
            int id = variable.id;
        }
        // inGoal records membership, which updateFromRow uses to choose between setting and
        // accumulating strengths.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeVariable(Variable variable) {
        // Only the first matching reference is removed, and later entries shift left by one to
        // keep the list contiguous. inGoal is cleared only when a match is found.
        for (int i = 0; i < this.size; i++) {
            if (this.nodes[i] != variable) continue;
            for (int j = i; j < this.size - 1; j++) {
                this.nodes[j] = this.nodes[j + 1];
            }
            --this.size;
            variable.inGoal = false;
            return;
        }
    }

    @Override
    public final String toString() {
        Cursor2 cursor = this.cursor;
        String result = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.size; ++i) {
            // Reuses the shared cursor, so after printing it is left pointing at the last listed
            // variable.
            this.cursor.variable = this.nodes[i];
            result = result + this.cursor + " ";
        }
        return result;
    }

}
