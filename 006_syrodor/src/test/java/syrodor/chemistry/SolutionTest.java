/*
 * Checks the chemistry model against the sample knowledge base and stockroom, which are loaded
 * once before all tests. stock clones a stockroom Solution so that each test changes only its own
 * copy. moles multiplies a species' concentration by the volume. cobaltAffinity takes the first
 * reaction containing species 3 and computes ln Q, with species 3 on top and species 1 and species
 * 2 (to the fourth power) below. It then subtracts ln K at the solution's temperature, so zero
 * means equilibrium.
 */
package syrodor.chemistry;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Properties;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import syrodor.chemistry.thermal.LogicalBunsenBurner;
import syrodor.realm.RealmManager;

class SolutionTest {

    static Properties props(String... keyValues) {
        Properties p = new Properties();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) p.put(keyValues[i], keyValues[i + 1]);
        return p;
    }

    /** the sample knowledge base and stockroom, as the lab loads them from Default.xml */
    @BeforeAll
    static void load() throws Exception {
        KnowledgebaseManager.loadKnowledgebase(props("driver", "syrodor.textRealm.TextKnowledgebase", "name", "default",
            "species", "species.xml", "reactions", "reactions.xml", "prefix", "assignments/"));
        RealmManager.loadRealm(props("driver", "syrodor.textRealm.TextRealm", "name", "stockroom",
            "filesystem", "stockroom.xml", "prefix", "assignments/"));
    }

    static Solution stock(String name) throws Exception {
        return (Solution) ((Solution) RealmManager.getRealm("stockroom").getFileServices()
            .retrieve("/Solutions/" + name).getData()).clone();
    }

    static Species species(int id) {
        return KnowledgebaseManager.getDefaultKnowledgebase().getSpecies(id);
    }

    static double moles(Solution s, int id) {
        return s.getConcentration(species(id)) * s.getVolume();
    }

    /** ln Q - ln K of the cobalt reaction */
    static double cobaltAffinity(Solution s) {
        Reaction r = (Reaction) KnowledgebaseManager.getDefaultKnowledgebase().getReactionsContaining(species(3)).elementAt(0);
        double lnQ = Math.log(s.getConcentration(species(3)))
            - Math.log(s.getConcentration(species(1))) - 4 * Math.log(s.getConcentration(species(2)));
        return lnQ - r.getLogEquilibriumConstant(s.getTemperature());
    }

    @Test
    void stockroomSolutionsCarryTheSampleFilesAmounts() throws Exception {
        Solution cobalt = stock("Cobalt chloride");
        assertEquals(0.1, cobalt.getVolume());
        assertEquals(298.15, cobalt.getTemperature());
        assertEquals(0.01, moles(cobalt, 1), 1e-12);
        assertEquals(0.02, moles(cobalt, 2), 1e-12);
        assertEquals(0.25, cobalt.getMaximumVolume());
    }

    @Test
    void mixingConservesMolesAndVolumeAndMixesTemperatureByHeatCapacity() throws Exception {
        Solution salt = stock("Sodium chloride");
        Solution water = stock("Distilled water");
        salt.changeTemperature(338.15);
        // The poured 0.05 L is half of the salt's 0.1 L, so half its heat capacity enters the
        // water. The expected temperature is the capacity-weighted mean of 338.15 K and 298.15 K.
        double cSalt = salt.getHeatCapacity() / 2, cWater = water.getHeatCapacity();

        // transfer returns the volume moved; the water goes from 2.5 L to 2.55 L and the salt
        // keeps 0.05 L.
        assertEquals(0.05, salt.transfer(water, 0.05), 1e-12);
        assertEquals(0.05, salt.getVolume(), 1e-12);
        assertEquals(2.55, water.getVolume(), 1e-12);
        assertEquals(0.01, moles(salt, 6) + moles(water, 6), 1e-12);
        assertEquals(0.005, moles(water, 2), 1e-12);
        assertEquals((cSalt * 338.15 + cWater * 298.15) / (cSalt + cWater), water.getTemperature(), 1e-9);
    }

    @Test
    void theCobaltReactionReachesEquilibriumFromBothSides() throws Exception {
        Solution cobalt = stock("Cobalt chloride");
        // Mixing in 0.05 L of acid must leave the solution at equilibrium right after the
        // transfer. Cobalt must stay conserved at 0.01 mol, split between species 1 and 3.
        stock("Hydrochloric acid").transfer(cobalt, 0.05);
        assertEquals(0, cobaltAffinity(cobalt), 1e-6);
        assertEquals(0.01, moles(cobalt, 1) + moles(cobalt, 3), 1e-12);

        Vector nodes = new Vector();
        nodes.addElement(new SpeciesNode(species(3), 0.01));
        nodes.addElement(new SpeciesNode(species(2), 0.6));
        // This solution is built from species 3 and species 2 alone. After changeTemperature, some
        // species 1 must have formed, so the reaction also runs from the product side and settles
        // at the same equilibrium.
        Solution blue = new Solution("blue", "", 298.15, 0.15, nodes, FlaskFactory.getFlask(1));
        blue.changeTemperature(298.15);
        assertTrue(moles(blue, 1) > 0);
        assertEquals(0, cobaltAffinity(blue), 1e-6);
        assertEquals(0.01, moles(blue, 1) + moles(blue, 3), 1e-12);
    }

    @Test
    void heatingWarmsTheSolutionAndShiftsTheEndothermicEquilibriumToItsProducts() throws Exception {
        Solution cobalt = stock("Cobalt chloride");
        stock("Hydrochloric acid").transfer(cobalt, 0.05);
        double t0 = cobalt.getTemperature(), blue0 = moles(cobalt, 3);
        LogicalBunsenBurner burner = new LogicalBunsenBurner();
        // Sixty findEquilibrium calls with a 240-power burner attached must raise the temperature
        // by more than 10 K. They must also raise the species 3 amount by more than half, while
        // the solution stays at equilibrium.
        burner.setPower(240);
        cobalt.setThermal(burner);
        for (int second = 0; second < 60; second++) cobalt.findEquilibrium();
        assertTrue(cobalt.getTemperature() > t0 + 10, "T " + cobalt.getTemperature());
        assertTrue(moles(cobalt, 3) > blue0 * 1.5, blue0 + " -> " + moles(cobalt, 3));
        assertEquals(0, cobaltAffinity(cobalt), 1e-6);
    }

    @Test
    void theColourFollowsTheColouredSpeciesConcentration() throws Exception {
        Solution strong = stock("Cobalt chloride");
        Solution water = stock("Distilled water");
        // Gives three shades: undiluted cobalt chloride, 0.01 L of it in 2.5 L of water, and plain
        // water. Green must fall as the coloured species concentrates, and the strong solution
        // must be redder than it is green.
        Color plain = water.getColor();
        Solution weak = stock("Distilled water");
        strong.transfer(weak, 0.01);
        Color pink = strong.getColor(), pale = weak.getColor();
        assertTrue(pink.getGreen() < pale.getGreen() && pale.getGreen() < plain.getGreen(), pink + " " + pale + " " + plain);
        assertTrue(pink.getRed() > pink.getGreen());
    }
}
