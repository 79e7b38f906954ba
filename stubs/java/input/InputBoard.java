// Stand-in for the keyboard engine's input board: keeps its one-hand state.
package input;

public class InputBoard {
    public boolean oneHand;

    public void showOneHand() {
        oneHand = true;
    }

    public void showNormal() {
        oneHand = false;
    }
}
