/*
 * An ArrayList of menu labels that also holds its owning fragment.
 */
package ee.caltarel.irremotecontrolpro;

import java.util.ArrayList;

class MainMenuList extends ArrayList {
    final MainFragment mainFragment;

    MainMenuList(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
}
