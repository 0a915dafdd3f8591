package daldaLin;

/**
 * The content object that basis image view index 1 draws.
 */
public class MagiElite{
    
}
