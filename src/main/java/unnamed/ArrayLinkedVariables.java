/*
 * Holds one equation row's coefficients as a sparse linked list sorted by variable id. The list
 * lives inside three parallel arrays indexed by slot (variableIds, values, nextIndices), and head
 * points at the slot with the smallest id. Inserts walk the list to keep ids ascending, then take
 * a free slot, doubling the arrays when none is found. Removals unlink a slot, and removeVariable
 * also marks it -1 for reuse. Each link or unlink adjusts the variable's usageInRowCount and calls
 * addToRow or removeFromRow with the owning row. Every walk stops at -1 or after size steps,
 * whichever comes first.
 */
package unnamed;

import java.util.Arrays;

public class ArrayLinkedVariables implements EquationRow.Variables {
    /**
     * Magnitude below which addVariable treats a coefficient as zero. An incoming 0.0005 is
     * ignored, and a sum such as 2.0 + -1.9995 is snapped to 0 and its entry dropped.
     */
    public static float epsilon = 0.001f;
    public final EquationRow system;
    /**
     * Number of linked entries; it bounds every list walk alongside the -1 terminator.
     */
    public int size = 0;
    /**
     * Capacity used when growing: it doubles, 8 then 16, and the three arrays are copied to that
     * length.
     */
    public int currentSize = 8;
    public SolverVariable pinnedVariable = null;
    public int[] variableIds = new int[currentSize];
    public float[] values = new float[currentSize];
    public int[] nextIndices = new int[currentSize];
    /**
     * Slot of the first entry, which holds the smallest id; -1 means the row is empty.
     */
    public int head = -1;
    /**
     * While not full, this is the highest slot handed out so far, so the next free slot is one
     * past it. Once full, it is a freed slot that the next insert checks first.
     */
    public int lastAssignedIndex = -1;
    public final SolverCache variablePool;
    /**
     * Set once handing out slots reaches the end of the arrays; from then on an insert must find a
     * reusable slot or grow.
     */
    public boolean full = false;

    public ArrayLinkedVariables(EquationRow system, SolverCache variablePool) {
        this.system = system;
        this.variablePool = variablePool;
    }

    @Override
    public final void clear() {
        // Tells each linked variable it has left this row, then forgets the list. The arrays keep
        // their old contents, which are overwritten from slot 0 as entries are added again.
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            SolverVariable variable = variablePool.indexedVariables[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(system);
            }
            current = nextIndices[current];
        }
        head = -1;
        lastAssignedIndex = -1;
        full = false;
        size = 0;
    }

    @Override
    public boolean contains(SolverVariable variable) {
        if (head == -1) {
            return false;
        }
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
        }
        return false;
    }

    @Override
    public void divide(float value) {
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            values[current] /= value;
            current = nextIndices[current];
        }
    }

    @Override
    public void negate() {
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            values[current] *= -1f;
            current = nextIndices[current];
        }
    }

    @Override
    public void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Coefficients strictly between -epsilon and epsilon never create an entry.
        if (value > -epsilon && value < epsilon) {
            return;
        }
        // An empty row puts its first entry in slot 0, and that entry is the whole list.
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(system);
            size++;
            if (!full) {
                lastAssignedIndex++;
                if (lastAssignedIndex >= variableIds.length) {
                    full = true;
                    lastAssignedIndex = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int last = -1;
        // Walks in ascending id order. last ends as the final slot whose id is smaller than the
        // new one, which is the point after which a new entry is linked.
        for (int count = 0; current != -1 && count < size; count++) {
            if (variableIds[current] == variable.id) {
                // The variable is already present, so its coefficient is summed in place, e.g. 3 +
                // 1.5 = 4.5; a sum within epsilon of zero unlinks the entry.
                float f = values[current] + value;
                if (f > -epsilon && f < epsilon) {
                    f = 0f;
                }
                values[current] = f;
                if (f == 0f) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[last] = nextIndices[current];
                    }
                    // removeFromDefinition decides whether the variable is told it left this row; the
                    // usage count drops either way.
                    if (removeFromDefinition) {
                        variable.removeFromRow(system);
                    }
                    // When full, the freed slot is remembered so the next insert looks at it
                    // first.
                    if (full) {
                        lastAssignedIndex = current;
                    }
                    variable.usageInRowCount--;
                    size--;
                }
                return;
            }
            if (variableIds[current] < variable.id) {
                last = current;
            }
            current = nextIndices[current];
        }
        // Pick a free slot, growing the arrays when none is left
        int i = lastAssignedIndex + 1;
        if (full) {
            if (variableIds[lastAssignedIndex] == -1) {
                i = lastAssignedIndex;
            } else {
                i = variableIds.length;
            }
        }
        // Linear scan for a slot marked -1, tried only when there are fewer entries than slots.
        if (i >= variableIds.length && size < variableIds.length) {
            for (int j = 0; j < variableIds.length; j++) {
                if (variableIds[j] == -1) {
                    i = j;
                    break;
                }
            }
        }
        // No free slot was found: the entry goes at the old length, e.g. slot 8 after growing from
        // 8 to 16. lastAssignedIndex becomes 7, so the increment below lands on 8.
        if (i >= variableIds.length) {
            i = variableIds.length;
            currentSize *= 2;
            full = false;
            lastAssignedIndex = i - 1;
            values = Arrays.copyOf(values, currentSize);
            variableIds = Arrays.copyOf(variableIds, currentSize);
            nextIndices = Arrays.copyOf(nextIndices, currentSize);
        }
        variableIds[i] = variable.id;
        values[i] = value;
        // Linking after last keeps ids ascending; when no smaller id exists, the entry becomes the
        // new head.
        if (last != -1) {
            nextIndices[i] = nextIndices[last];
            nextIndices[last] = i;
        } else {
            nextIndices[i] = head;
            head = i;
        }
        variable.usageInRowCount++;
        variable.addToRow(system);
        size++;
        if (!full) {
            lastAssignedIndex++;
        }
        // The clamp keeps lastAssignedIndex a valid slot once the arrays are used up.
        if (lastAssignedIndex >= variableIds.length) {
            full = true;
            lastAssignedIndex = variableIds.length - 1;
        }
    }

    @Override
    public float addFromRow(EquationRow row, boolean removeFromDefinition) {
        // Substitutes row's definition for row.variable: its coefficient c here is removed, then c
        // times each term of row is added. E.g. 3x with row x = 2y - z gives 6y - 3z, merged into
        // any existing y and z terms. Returns c; when row.variable is absent c is 0, and every
        // scaled term falls below epsilon and is skipped.
        float valueOf = getValueOf(row.variable);
        removeVariable(row.variable, removeFromDefinition);
        EquationRow.Variables variables = row.variables;
        int currentSize = variables.size();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable key = variables.getVariable(i);
            addVariable(key, variables.getValueOf(key) * valueOf, removeFromDefinition);
        }
        return valueOf;
    }

    @Override
    public float getValueAt(int index) {
        // index counts list positions in ascending id order, not array slots, so the lookup walks
        // the list; an index past the end gives 0.
        int count = 0;
        int current = head;
        while (current != -1 && count < size) {
            if (count == index) {
                return values[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0f;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public String toString() {
        String s = "";
        int current = head;
        for (int i = 0; current != -1 && i < size; ++i) {
            // Each entry appears as " -> value : variable", in ascending id order.
            s += " -> ";
            s += values[current] + " : ";
            s += variablePool.indexedVariables[variableIds[current]];
            current = nextIndices[current];
        }
        return s;
    }

    @Override
    public SolverVariable getVariable(int index) {
        // Same positional walk as getValueAt; an index past the end gives null.
        int count = 0;
        int current = head;
        while (current != -1 && count < size) {
            if (count == index) {
                return variablePool.indexedVariables[variableIds[current]];
            }
            current = nextIndices[current];
            count++;
        }
        return null;
    }

    @Override
    public final float getValueOf(SolverVariable variable) {
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
        }
        return 0f;
    }

    @Override
    public final void putVariable(SolverVariable variable, float value) {
        // Sets rather than adds. Only an exact 0 removes the entry, so a tiny nonzero value is
        // stored.
        if (value == 0f) {
            removeVariable(variable, true);
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(system);
            size++;
            if (!full) {
                lastAssignedIndex++;
                if (lastAssignedIndex >= variableIds.length) {
                    full = true;
                    lastAssignedIndex = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int last = -1;
        for (int i = 0; current != -1 && i < size; i++) {
            // The entry already exists: its value is overwritten and no counters change.
            if (variableIds[current] == variable.id) {
                values[current] = value;
                return;
            }
            if (variableIds[current] < variable.id) {
                last = current;
            }
            current = nextIndices[current];
        }
        // Pick a free slot, growing the arrays when none is left
        int j = lastAssignedIndex + 1;
        if (full) {
            if (variableIds[lastAssignedIndex] == -1) {
                j = lastAssignedIndex;
            } else {
                j = variableIds.length;
            }
        }
        if (j >= variableIds.length && size < variableIds.length) {
            for (int m = 0; m < variableIds.length; m++) {
                if (variableIds[m] == -1) {
                    j = m;
                    break;
                }
            }
        }
        if (j >= variableIds.length) {
            j = variableIds.length;
            currentSize *= 2;
            full = false;
            lastAssignedIndex = j - 1;
            values = Arrays.copyOf(values, currentSize);
            variableIds = Arrays.copyOf(variableIds, currentSize);
            nextIndices = Arrays.copyOf(nextIndices, currentSize);
        }
        variableIds[j] = variable.id;
        values[j] = value;
        if (last != -1) {
            nextIndices[j] = nextIndices[last];
            nextIndices[last] = j;
        } else {
            nextIndices[j] = head;
            head = j;
        }
        variable.usageInRowCount++;
        variable.addToRow(system);
        size++;
        if (!full) {
            lastAssignedIndex++;
        }
        // Also marks full once every slot holds an entry.
        if (size >= variableIds.length) {
            full = true;
        }
        if (lastAssignedIndex >= variableIds.length) {
            full = true;
            lastAssignedIndex = variableIds.length - 1;
        }
    }

    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromSystem) {
        // The pin is cleared even when the variable is not in this row.
        if (pinnedVariable == variable) {
            pinnedVariable = null;
        }
        if (head == -1) {
            return 0;
        }
        int next;
        int previous = -1;
        int index = head;
        for (int i = 0; index != -1 && i < size; i++) {
            if (variableIds[index] == variable.id) {
                if (index == head) {
                    head = nextIndices[index];
                } else {
                    nextIndices[previous] = nextIndices[index];
                }
                if (removeFromSystem) {
                    variable.removeFromRow(system);
                }
                variable.usageInRowCount--;
                size--;
                // Marks the slot free so the slot search in addVariable and putVariable can reuse
                // it.
                variableIds[index] = -1;
                if (full) {
                    lastAssignedIndex = index;
                }
                // Returns the removed coefficient; the value is 0 when the variable is absent or
                // the row is empty.
                return values[index];
            }
            previous = index;
            next = nextIndices[index];
            index = next;
        }
        return 0;
    }
}
