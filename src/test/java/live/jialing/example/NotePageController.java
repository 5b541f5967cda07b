/*
 * Form controller under /note-pages: a POST binds request parameters into a Note, saves it through
 * NoteService and redirects to that note's REST URL.
 */
package live.jialing.example;

import javax.annotation.Resource;

import live.jialing.core.web.controller.CustomBaseController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/note-pages")
public class NotePageController extends CustomBaseController {

    @Resource
    private NoteService noteService;

    @RequestMapping(method = RequestMethod.POST)
    public String create(Note note) {
        // The id exists only after add returns, so the redirect target is built from the saved
        // note; for id 5 it is /notes/5.
        return redirect("/notes/" + noteService.add(note).getId());
    }
}
