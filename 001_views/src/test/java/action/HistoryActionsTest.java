/*
 * Checks that the four history actions, each registered as a listener on one
 * ApplicationStateManager, step through pushed states in the right order and stop at the end.
 */
package action;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

import workbench.ApplicationStateManager;
import workbench.ApplicationStateManagerEvent;
import workbench.ApplicationStateManagerListener;
import workbench.IUserWorkBench;
import workbench.WorkBenchState;

class HistoryActionsTest {

    /**
     * A state with no behaviour; only its name is read, to record which state was restored.
     */
    static WorkBenchState state(String name) {
        return new WorkBenchState() {
            public WorkBenchState getCurrentState() { return this; }
            public void copyStateTo(IUserWorkBench wb) { }
            public String getName() { return name; }
        };
    }

    @Test
    void theHistoryButtonsStepThroughTheStatesInOrder() {
        ApplicationStateManager history = new ApplicationStateManager();
        List<String> restored = new ArrayList<>();
        Action rewind = new FastBackwardAction(), back = new BackwardAction(), forward = new ForwardAction(), end = new FastForwardAction();
        for (Action a : new Action[] { rewind, back, forward, end })
            history.addApplicationStateManagerListener((ApplicationStateManagerListener) a);
        // Records, in order, the name of every state the manager makes active.
        history.addApplicationStateManagerListener(new ApplicationStateManagerListener() {
            public void stateAdded(ApplicationStateManagerEvent e) { }
            public void stateRemoved(ApplicationStateManagerEvent e) { }
            public void allStatesCleared(ApplicationStateManagerEvent e) { }
            public void setActiveWorkBenchState(WorkBenchState s) { restored.add(s.getName()); }
        });
        history.pushState(state("a"));
        history.pushState(state("b"));
        history.pushState(state("c"));
        // Right after three pushes the test expects forward and end to be enabled.
        assertTrue(forward.isEnabled() && end.isEnabled());

        back.actionPerformed(null);
        back.actionPerformed(null);
        forward.actionPerformed(null);
        rewind.actionPerformed(null);
        end.actionPerformed(null);
        forward.actionPerformed(null); // at the end: nothing more
        // Trace: back goes from c to b, back to a, forward to b, rewind to a, end to c, and the
        // last forward at c restores nothing, giving b, a, b, a, c.
        assertEquals(List.of("b", "a", "b", "a", "c"), restored);
    }
}
