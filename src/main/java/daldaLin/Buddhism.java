package daldaLin;

/**
 * The content object that basis image view index 0 draws.
 */
public class Buddhism{
    
}
