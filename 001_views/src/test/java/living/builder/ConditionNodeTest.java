/*
 * Tests the condition tree nodes of the rule builder. It checks that a removed node is not saved,
 * that the studio's Add Action button adds an action to the selected rule, that nesting a rule
 * under a method check keeps one copy of its checks, and that a method check's action node shares
 * the check's action. The saved text is searched for class or action names to see what a condition
 * wrote.
 */
package living.builder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;

import javax.swing.JButton;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import living.Condition;
import living.MethodCheck;
import living.SimpleLinkAction;

class ConditionNodeTest {

    @Test
    void aNodeRemovedFromTheTreeIsNotSaved() {
        Condition onHistory = new Condition();
        onHistory.setClassType("living.LinkHistory");
        DefaultConditionNode root = new DefaultConditionNode();
        root.addConditionNode(new DefaultConditionNode(onHistory));
        // The child is removed through the tree, so the condition built from root must no longer
        // carry its class type.
        root.remove(root.getChildAt(0));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        root.getCondition().save(saved);
        assertFalse(saved.toString().contains("living.LinkHistory"), saved.toString());
    }

    @Test
    void anActionAddedToARuleInTheStudioIsSavedWithIt() {
        // Application resources are loaded before the studio is built.
        util.ApplicationContext.loadApplicationResources("maps/resources");
        ConditionToolsManager studio = new ConditionToolsManager();
        Condition onHistory = new Condition();
        onHistory.setClassType("living.LinkHistory");
        studio.rootConditionNode.addConditionNode(new DefaultConditionNode(onHistory));
        DefaultConditionNode rule = (DefaultConditionNode) studio.rootConditionNode.getChildAt(0);
        // Add Action works on the selected rule, so the selection is set to the path from root to
        // the rule.
        studio.setSelectedConditionPath(new TreePath(new Object[] { studio.rootConditionNode, rule }));

        click(studio, "Add Action");

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The condition is built from the node after the click, so its saved text shows whether
        // the action reached the rule.
        rule.createCondition().save(saved);
        assertTrue(saved.toString().contains("Link Action"), saved.toString());
    }

    @Test
    void aRuleNestedUnderAMethodKeepsOneCopyOfItsChecks() {
        Condition inner = new Condition();
        inner.setClassType("living.LinkHistory");
        // inner already holds one check before it is placed under a method node.
        inner.addMethodCheck("public boolean living.LinkHistory.hasLoadedView(java.lang.String) = (star)");
        DefaultMethodCheckNode method = new DefaultMethodCheckNode(new DefaultConditionNode(),
            new living.MethodCheck("public boolean living.LinkHistory.hasLoadedView(java.lang.String) = (map)"));

        // Adding the rule under the method node must not copy its checks again, so the count stays
        // 1.
        method.addConditionNode(new DefaultConditionNode(inner));
        assertEquals(1, inner.getMethodChecks().size());
    }

    /**
     * Searches the container tree depth-first and clicks every button whose text matches, not just
     * the first.
     */
    static void click(java.awt.Container c, String text) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JButton && text.equals(((JButton) k).getText())) ((JButton) k).doClick();
            if (k instanceof java.awt.Container) click((java.awt.Container) k, text);
        }
    }

    @Test
    void theActionNodeOfAMethodCheckHandsOnTheActionTheCheckHolds() {
        MethodCheck check = new MethodCheck("hasLoadedView(String)");
        // Built with no parent, the method check node holds a first child that is the action node
        // for the check's first action.
        LinkActionNode node = (LinkActionNode) new DefaultMethodCheckNode(null, check).getChildAt(0);
        assertSame(check.getAction(0), node.getAction());
        SimpleLinkAction other = new SimpleLinkAction("other");
        // Setting the node's action writes through to the check, so both see the same object.
        node.setAction(other);
        assertSame(other, check.getAction(0));
    }
}
