package living.builder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

import living.Condition;

class ConditionNodeTest {

    @Test
    void aNodeRemovedFromTheTreeIsNotSaved() {
        Condition onHistory = new Condition();
        onHistory.setClassType("living.LinkHistory");
        DefaultConditionNode root = new DefaultConditionNode();
        root.addConditionNode(new DefaultConditionNode(onHistory));
        root.remove(root.getChildAt(0));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        root.getCondition().save(saved);
        assertFalse(saved.toString().contains("living.LinkHistory"), saved.toString());
    }
}
