package daldaLin;

/**
 * The 2D post pattern content object of the pattern basis image views.
 */
public class RainbowPostPattern2D{
    
}
